package com.google.firebase.iid;

import b.b.b.b.f.a.am1;
import b.b.b.b.j.h;
import b.b.c.m.v;

import java.util.UUID;

/**
 * Stand-in for Firebase instance ids: this install's token, made once and kept.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final v id = new v(UUID.randomUUID().toString());

    public static FirebaseInstanceId g() {
        return instance;
    }

    public h<v> h() {
        return am1.T(id);
    }
}
