/*
 * Declares a permission name constant for app62078, nested under a permission class.
 */
package com.pelmevex.app62078;

public final class Manifest {
    public static final class permission {
        public static final String app62078="baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.pelmevex.app62078";
    }
}
