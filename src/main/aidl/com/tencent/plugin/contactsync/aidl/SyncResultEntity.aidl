package com.tencent.plugin.contactsync.aidl;

parcelable SyncResultEntity;
