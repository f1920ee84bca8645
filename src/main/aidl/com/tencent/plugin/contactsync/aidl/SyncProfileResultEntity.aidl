package com.tencent.plugin.contactsync.aidl;

parcelable SyncProfileResultEntity;
