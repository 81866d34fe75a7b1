/*
 * Maps a file in one of the provider's declared folders to a content URI under the given
 * authority; FileProvider throws for a file outside them.
 */
package com.ixlerel.dev575463.app788346;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Hands on to the support library's FileProvider, declared in the manifest. */
public final class FileProviderWrapper {
    private FileProviderWrapper() {
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
