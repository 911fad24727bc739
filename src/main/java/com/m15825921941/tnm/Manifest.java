/*
 * Holds permission name strings as compile-time constants, nested in a class so callers write
 * Manifest.permission.NAME.
 */
package com.m15825921941.tnm;

public final class Manifest {
    public static final class permission {
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
        /**
         * Prefixed with this package's name, unlike the android.permission one above.
         */
        public static final String JPUSH_MESSAGE = "com.m15825921941.tnm.permission.JPUSH_MESSAGE";
    }
}
