package com.bytedance.dq.d;

/**
 * Stand-in for the ByteDance crash SDK's crash type enum (the type the project reports).
 */
public enum ox {
    CUSTOM_JAVA
}
