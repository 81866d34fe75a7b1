/*
 * Declares an abstract ContentProvider base holding a private per-thread Boolean flag.
 */
package com.ixlerel.dev575463.app788346;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
    private final ThreadLocal<Boolean> threadFlag = new ThreadLocal<>();
}
