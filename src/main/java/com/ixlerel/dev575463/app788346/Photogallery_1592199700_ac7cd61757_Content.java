/*
 * Shows a swipeable gallery of photos bundled as assets and lets the user share the current photo
 * or set it as wallpaper. The photos come from three parallel string arrays of file names, titles
 * and captions. The pager adapter builds one viewer fragment per index and keeps weak references
 * to live ones, so the captions toggle and the page-change callbacks can push caption visibility
 * to them. Wallpaper requests pass a storage-permission check first. They then either copy the
 * asset into public Pictures and offer its MediaStore URI to an ATTACH_DATA chooser, or stream the
 * asset to WallpaperManager, and a WALLPAPER_CHANGED receiver toasts only while such a direct set
 * is pending. Sharing copies the asset to internal storage and sends a provider URI, and caption
 * visibility survives recreation under the "CaptionState" key.
 */
package com.ixlerel.dev575463.app788346;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1592199700_ac7cd61757_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {
    /**
     * Shared by every instance of this screen; it is read only by isParentReachable.
     */
    private static AndromoActivity.ThemeChecker themeChecker = new AndromoActivity.ThemeChecker();
    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager pager;
    int initialIndex = -1;
    /**
     * When true, onCreate opens the pager at the "index_position" intent extra.
     */
    private boolean restoreIndexFromExtras = true;
    /**
     * False when DeviceCapabilities.isRestricted() returns true; it hides both wallpaper menu
     * entries and makes both wallpaper methods return at once.
     */
    private boolean wallpaperEnabled = !DeviceCapabilities.isRestricted();
    private boolean shareEnabled = true;
    private boolean captionsDefault = true;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Set just before a direct WallpaperManager set, so the WALLPAPER_CHANGED broadcast that
     * follows finds it true. It is cleared on failure or by the receiver after its toast.
     */
    private boolean wallpaperSetPending = false;
    /**
     * captionsDefault is declared above, so its value of true is already set when this initializer
     * runs; onCreate then overwrites it from the saved bundle if there is one.
     */
    private boolean captionsShown = this.captionsDefault;
    /**
     * Assigned in onCreate before the adapter is attached, so every fragment built by getItem
     * receives the helper.
     */
    private ViewerHelper viewerHelper = null;
    /**
     * Set to 2 by checkStoragePermissionThenSetWallpaper and reused by the rationale dialog's
     * request, matching the code that onRequestPermissionsResult checks.
     */
    private int permissionRequestCode;

    /** Copies the photo asset into the public pictures folder and returns the file URI of the copy. */
    private Uri copyImageToPictures(int index, boolean forWallpaper) {
        String assetPath = getPhotoAssetPath(index);
        File file = null;
        if (assetPath != "") {
            Uri assetUri = Uri.parse(assetPath);
            if (assetUri != null) {
                String baseName = assetUri.getLastPathSegment();
                // The extension keeps its dot, e.g. "gallery_0/owl.png" gives ".png".
                String extension = baseName.substring(baseName.lastIndexOf("."));
                // attachAsWallpaper passes wallpaperEnabled, which is true past its guard, so its
                // copies are named "wallpaper" plus the asset's extension, e.g. "wallpaper.png".
                if (forWallpaper) {
                    if (baseName != null && !"".equals(baseName)) {
                        extension = baseName.substring(baseName.lastIndexOf("."));
                        baseName = "wallpaper";
                    } else {
                        baseName = "wallpaper";
                        extension = ".jpg";
                    }
                } else if (baseName == null || "".equals(baseName)) {
                    baseName = "image";
                    extension = ".jpg";
                }
                File directory;
                // API 8 and later use the public Pictures directory; older devices build the same
                // "Pictures" path under external storage. Both append the same fixed subfolder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                            File.separator + "Zedge Birds HD Wallpapers");
                } else {
                    directory = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures"
                            + File.separator + "Zedge Birds HD Wallpapers");
                }
                if (!directory.exists()) {
                    // Creates the subfolder and any missing parents on first use.
                    directory.mkdirs();
                }
                String absolutePath = directory.getAbsolutePath();
                if (absolutePath != null) {
                    absolutePath = uniqueFileName(absolutePath, baseName, extension);
                }
                Uri fileUri;
                if (absolutePath != null) {
                    fileUri = Uri.parse(absolutePath);
                    if (fileUri != null) {
                        file = new File(fileUri.getPath());
                    }
                } else {
                    fileUri = null;
                }
                if (file != null) {
                    try {
                        copyAssetToFile(getResources().getAssets().openFd(assetPath), file);
                        // Asks the media scanner to index the new copy. getMediaStoreUri inserts a
                        // row itself if the scan has not added one yet when it looks.
                        sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fileUri));
                    } catch (IOException e) {
                        // A failed copy is logged and its partial file removed, so no MediaStore
                        // row is made for it.
                        e.printStackTrace();
                        file.delete();
                    }
                }
                return fileUri;
            }
        }
        return null;
    }

    private static String uniqueFileName(String directory, String baseName, String extension) {
        int i = 0;
        String fileName = baseName + extension;
        File file = new File(directory, fileName);
        while (file.exists()) {
            i++;
            fileName = baseName + i + extension;
            file = new File(directory, fileName);
        }
        StringBuilder builder = new StringBuilder("file://");
        builder.append(directory);
        builder.append(File.separator);
        builder.append(fileName);
        return builder.toString();
    }

    /**
     * Streams the asset to the file in 8 KB chunks through buffered streams. The buffered output
     * is flushed into the file only when the stream is closed. On any throwable it closes whatever
     * was opened and rethrows; if a close fails there, that IOException is thrown instead of the
     * original.
     */
    private static void copyAssetToFile(AssetFileDescriptor assetFileDescriptor, File file) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[8192];
            inputStream = new BufferedInputStream(assetFileDescriptor.createInputStream());
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            while (true) {
                // read returns -1 only at end of stream, and a shorter read writes just the bytes
                // it got.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            if (th instanceof IOException) {
                th.printStackTrace();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException closeError) {
                closeError.printStackTrace();
                throw closeError;
            }
            throw th;
        }
        // Normal path: both streams were opened successfully, so neither is null here.
        try {
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * FragmentStatePagerAdapter creates page fragments through getItem and saves and drops them as
     * pages move out of range. fragmentRefs maps each page index to its live fragment by weak
     * reference, so the caption toggle can reach off-screen pages without keeping them in memory.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // The map entry is kept, but its referent is cleared, so lookups for a destroyed page
            // yield null.
            super.destroyItem(viewGroup, i, obj);
            WeakReference<Fragment> weakReference = this.fragmentRefs.get(i);
            if (weakReference != null) {
                weakReference.clear();
            }
        }

        @Override
        public final Object instantiateItem(ViewGroup viewGroup, int i) {
            // The superclass returns the fragment already held for this position or builds one
            // through getItem. updateFragmentCaption relies on this to fetch a page's fragment,
            // and each call replaces the stored reference for the index.
            Object item = super.instantiateItem(viewGroup, i);
            if (item != null) {
                PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) item;
                WeakReference<Fragment> weakReference = this.fragmentRefs.get(i);
                if (weakReference != null) {
                    weakReference.clear();
                }
                this.fragmentRefs.put(i, new WeakReference<>(photoViewerFragment));
            }
            return item;
        }

        @Override
        public final Fragment getItem(int i) {
            Resources resources = Photogallery_1592199700_ac7cd61757_Content.this.getResources();
            if (resources != null) {
                // The three arrays are read by the same index, while getCount uses only the files
                // array, so titles and captions must have at least as many entries.
                String[] photoFiles = resources.getStringArray(R.array.Photogallery_1592199700_ac7cd61757_photo_files);
                String[] photoTitles = resources.getStringArray(R.array.Photogallery_1592199700_ac7cd61757_photo_titles);
                String[] photoCaptions = resources.getStringArray(R.array.Photogallery_1592199700_ac7cd61757_photo_captions);
                if (!(photoFiles == null || photoTitles == null || photoCaptions == null)) {
                    // The asset path uses the same prefix as getPhotoAssetPath. The current
                    // captionsShown is passed so a page built after a toggle starts in the toggled
                    // state.
                    return PhotoViewerFragment.newInstance("Photogallery_1592199700_ac7cd61757/gallery_0/" + photoFiles[i], photoTitles[i], photoCaptions[i], Photogallery_1592199700_ac7cd61757_Content.this.captionsShown, Photogallery_1592199700_ac7cd61757_Content.this.viewerHelper);
                }
            }
            return null;
        }

        @Override
        public final int getCount() {
            // Re-reads the resource array on each call; the page count equals the number of file
            // entries.
            return Photogallery_1592199700_ac7cd61757_Content.this.getResources().getStringArray(R.array.Photogallery_1592199700_ac7cd61757_photo_files).length;
        }
    }

    /**
     * Toasts at most once per pending direct set, then clears the flag so later wallpaper changes
     * pass silently.
     */
    final class WallpaperSetReceiver extends BroadcastReceiver {
        private WallpaperSetReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            if (Photogallery_1592199700_ac7cd61757_Content.this.wallpaperSetPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                Photogallery_1592199700_ac7cd61757_Content.this.wallpaperSetPending = false;
            }
        }
    }

    /**
     * Copies the asset into the app's internal files directory under a name made of the current
     * time in milliseconds plus the asset's extension, then attaches it through
     * FileProviderWrapper as a content URI. Any exception during the copy makes it return null,
     * and callers then start nothing.
     */
    private Intent createShareIntent(int i) {
        if (!this.shareEnabled) {
            return null;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        String photoAssetPath = getPhotoAssetPath(i);
        if (photoAssetPath != "") {
            String extension = photoAssetPath.substring(photoAssetPath.lastIndexOf("."));
            File file = new File(getFilesDir(), System.currentTimeMillis() + extension);
            try {
                InputStream inputStream = getAssets().open(photoAssetPath);
                byte[] buffer = new byte[1024];
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                while (true) {
                    // Any non-positive read count, including -1 at end of stream, ends the copy
                    // and finishes the intent.
                    int read = inputStream.read(buffer, 0, 1024);
                    if (read > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.close();
                        inputStream.close();
                        // The authority is the package name plus ".provider"; the file is sent as
                        // a content URI, not a file path.
                        Uri uriForFile = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                        // Lets the receiving app read the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uriForFile);
                        return intent;
                    }
                }
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null when sharing is off or the copy failed; both callers check for null before
     * starting it.
     */
    private Intent createShareChooser(int i) {
        if (!this.shareEnabled) {
            return null;
        }
        Intent shareIntent = createShareIntent(i);
        if (shareIntent != null) {
            return Intent.createChooser(shareIntent, getString(R.string.share_using));
        }
        return null;
    }

    /**
     * Maps a pager index to its asset path. It returns "" for indices outside the array, e.g. -1
     * or the count itself, and callers test for that before opening anything.
     */
    private String getPhotoAssetPath(int i) {
        String[] photoFiles = getResources().getStringArray(R.array.Photogallery_1592199700_ac7cd61757_photo_files);
        if (i < 0 || i >= photoFiles.length || photoFiles[i] == "") {
            return "";
        }
        return "Photogallery_1592199700_ac7cd61757/gallery_0/" + photoFiles[i];
    }

    private void setAsWallpaper(int i) {
        if (!this.wallpaperEnabled) {
            return;
        }
        // On API 9 and later, or when WallpaperSupport.needsLegacyApi() returns true, the work
        // goes to attachAsWallpaper; only the remaining devices reach the direct stream below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperSupport.needsLegacyApi()) {
            attachAsWallpaper(i);
            return;
        }
        String photoAssetPath = getPhotoAssetPath(i);
        if (photoAssetPath != "") {
            try {
                // The flag is set before setStream so the WALLPAPER_CHANGED receiver sees it; it
                // is reset in the catch so a failed set leaves no pending toast.
                this.wallpaperSetPending = true;
                InputStream inputStream = getResources().getAssets().open(photoAssetPath);
                WallpaperManager.getInstance(this).setStream(inputStream);
                inputStream.close();
                getActivityTitleForAnalytics();
            } catch (IOException e) {
                this.wallpaperSetPending = false;
                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Finds the MediaStore image row whose _data column equals the file's absolute path and
     * returns its content URI, e.g. id 42 gives ".../images/media/42". If there is no row and the
     * file exists, it inserts one holding just the path and returns the URI from insert. A missing
     * file returns null.
     */
    private static Uri getMediaStoreUri(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (!file.exists()) {
            return null;
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
    }

    /**
     * Copies the photo to public Pictures, resolves its MediaStore URI and opens an ATTACH_DATA
     * chooser so the user picks the app that applies it. If no activity can start the chooser,
     * WallpaperSupport's own chooser is used when hasChooser() is true; otherwise the asset is
     * streamed straight to WallpaperManager.
     */
    private void attachAsWallpaper(int i) {
        if (!this.wallpaperEnabled) {
            return;
        }
        String photoAssetPath = getPhotoAssetPath(i);
        if (photoAssetPath != "") {
            Uri savedUri = copyImageToPictures(i, this.wallpaperEnabled);
            Uri mediaUri = getMediaStoreUri(this, new File(savedUri.getPath()));
            if (mediaUri != null) {
                Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                intent.setDataAndType(mediaUri, "image/*");
                intent.putExtra("mimeType", "image/*");
                // Grants the handler read and write access to the URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                // NEW_TASK lets the chooser start in its own task.
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivityTitleForAnalytics();
                try {
                    startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    if (WallpaperSupport.hasChooser()) {
                        WallpaperSupport.openChooser(this);
                        return;
                    }
                    try {
                        if (photoAssetPath != "") {
                            try {
                                this.wallpaperSetPending = true;
                                InputStream inputStream = getResources().getAssets().open(photoAssetPath);
                                WallpaperManager.getInstance(this).setStream(inputStream);
                                inputStream.close();
                                getActivityTitleForAnalytics();
                            } catch (IOException ioException) {
                                this.wallpaperSetPending = false;
                                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (NullPointerException npe) {
                        // ignored
                    }
                }
            }
        }
    }

    /**
     * Standard runtime-permission flow. If the permission is already granted, the current page is
     * set now. If no rationale is needed, permission is requested with code 2. Otherwise a dialog
     * explains first and requests only on OK. A grant is handled in onRequestPermissionsResult for
     * whichever page is current then; a denial does nothing.
     */
    private void checkStoragePermissionThenSetWallpaper() {
        this.permissionRequestCode = 2;
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            setAsWallpaper(this.pager.getCurrentItem());
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
        } else {
            showPermissionRationale(getString(R.string.file_save_permission_request), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ActivityCompat.requestPermissions(Photogallery_1592199700_ac7cd61757_Content.this,
                                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                                Photogallery_1592199700_ac7cd61757_Content.this.permissionRequestCode);
                    }
                }
            });
        }
    }

    /**
     * Both buttons share one listener, which requests only on BUTTON_POSITIVE, so Cancel just
     * closes the dialog.
     */
    private void showPermissionRationale(String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, onClickListener)
                .setNegativeButton(android.R.string.cancel, onClickListener).create().show();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.pager.activePage = null;
        // Reapplies the current caption state to the newly selected page without animation.
        updateFragmentCaption(position, this.captionsShown, false);
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // During a swipe both the page at position and the next are visible, so both are synced.
        // Past the last page the index fails the range check in updateFragmentCaption; with 10
        // pages, position 9 skips index 10.
        updateFragmentCaption(position, this.captionsShown, false);
        updateFragmentCaption(position + 1, this.captionsShown, false);
    }

    /**
     * Ignores indices outside 0..count-1. It gets the fragment from the adapter's instantiateItem,
     * either existing or newly built, and animates only when asked; the toggle passes true for the
     * current page.
     */
    private void updateFragmentCaption(int i, boolean showCaptions, boolean animate) {
        if (i >= 0 && i < this.pagerAdapter.getCount()) {
            PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) this.pagerAdapter.instantiateItem(this.pager, i);
            if (photoViewerFragment != null) {
                photoViewerFragment.setCaptionsShown(showCaptions, animate);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
        if (menu != null) {
            // The captions item is kept only when captions start shown, and the wallpaper item
            // only when wallpaper is enabled.
            if (!this.captionsDefault) {
                menu.removeItem(R.id.captions);
            }
            if (!this.wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }
        if (this.shareEnabled) {
            // Share is added in code, not from the menu resource, so it appears only when sharing
            // is enabled.
            MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
            if (shareItem != null) {
                // Keeps share in the action bar.
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.captions) {
            switch (itemId) {
                case R.id.set_as_wallpaper:
                    checkStoragePermissionThenSetWallpaper();
                    break;
                case R.id.share:
                    Intent shareChooser = createShareChooser(this.pager.getCurrentItem());
                    if (shareChooser != null) {
                        startActivity(shareChooser);
                    }
                    break;
                default:
                    return super.onOptionsItemSelected(menuItem);
            }
        } else {
            // The toggle flips the shared state, animates the current page, then sets every other
            // page still held in fragmentRefs without animation. Pages whose fragments were
            // dropped take the new state from getItem when rebuilt.
            this.captionsShown = !this.captionsShown;
            int currentItem = this.pager.getCurrentItem();
            updateFragmentCaption(currentItem, this.captionsShown, true);
            for (int i = 0; i < this.pagerAdapter.getCount(); i++) {
                WeakReference<Fragment> weakReference = this.pagerAdapter.fragmentRefs.get(i);
                PhotoViewerFragment photoViewerFragment = weakReference != null ? (PhotoViewerFragment) weakReference.get() : null;
                if (i != currentItem && photoViewerFragment != null) {
                    photoViewerFragment.setCaptionsShown(this.captionsShown, false);
                }
            }
        }
        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        contextMenu.setHeaderTitle(R.string.photo_context_menu_title);
        if (this.wallpaperEnabled) {
            // Group ids identify the entries, wallpaper as 1 and share as 3, both with item id 0;
            // onContextItemSelected switches on the group.
            contextMenu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (this.shareEnabled) {
            contextMenu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Both actions apply to the page shown in the pager; group 2 is consumed with no action
        // and unknown groups go to the superclass.
        int currentItem = this.pager.getCurrentItem();
        if (currentItem != -1) {
            switch (menuItem.getGroupId()) {
                case 1:
                    if (this.wallpaperEnabled) {
                        checkStoragePermissionThenSetWallpaper();
                        break;
                    }
                case 2:
                    break;
                case 3:
                    if (this.shareEnabled) {
                        Intent shareChooser = createShareChooser(currentItem);
                        if (shareChooser != null) {
                            startActivity(shareChooser);
                            break;
                        }
                    }
                    break;
                default:
                    return super.onContextItemSelected(menuItem);
            }
            return true;
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setToolbarTitle(R.string.Photogallery_1592199700_ac7cd61757_activity_title);
        // With a saved bundle, a missing key defaults to true; a fresh start uses captionsDefault.
        // This runs before the adapter is built, so the first pages get the right state.
        this.captionsShown = bundle != null ? bundle.getBoolean("CaptionState", true) : this.captionsDefault;
        this.viewerHelper = ViewerHelper.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.WALLPAPER_CHANGED");
        registerReceiver(this.wallpaperReceiver, intentFilter);
        this.pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        this.pager = findViewById(R.id.pager);
        // Converts a 16 dp page margin to pixels, e.g. 32 px at a display density of 2.0.
        this.pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics()));
        this.pager.setAdapter(this.pagerAdapter);
        this.pager.setOnPageChangeListener(this);
        if (this.restoreIndexFromExtras) {
            int i = -1;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                i = extras.getInt("index_position", -1);
            }
            // An absent extra or -1 leaves the pager on page 0; otherwise it jumps to that page
            // without a scroll animation.
            if (i != -1) {
                this.pager.setCurrentItem(i, false);
            }
        }
        AdLoader.loadBanner(this, findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(this.wallpaperReceiver);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (bundle != null) {
            // Saved under the same key that onCreate and onRestoreInstanceState read.
            bundle.putBoolean("CaptionState", this.captionsShown);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        if (bundle != null) {
            // Read again here before calling super; the default of true matches the one used in
            // onCreate.
            this.captionsShown = bundle.getBoolean("CaptionState", true);
        }
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(R.string.Photogallery_1592199700_ac7cd61757_activity_title);
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "Photo";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 2, the wallpaper permission request, is handled here. An empty result array,
        // as when the request is interrupted, or a denial does nothing.
        if (requestCode != 2) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setAsWallpaper(this.pager.getCurrentItem());
        }
    }

    @Override
    public void onDelayedAdLoad() {
        super.onDelayedAdLoad();
        // Loads the same CONTENT banner into the same layout as onCreate.
        AdLoader.loadBanner(this, findViewById(R.id.contentAdLayout), AdConfig.Placement.CONTENT);
    }

    @Override
    protected boolean isParentReachable() {
        // True when themeChecker reports "material" available for this activity.
        return themeChecker.isAvailable(this, "material");
    }

    @Override
    public String[] getParentClassNamesArray() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected boolean isDetailActivity() {
        return true;
    }

    @Override
    protected int getDetailOverridesResId() {
        // Swaps each unpinned detail style for its pinned counterpart, e.g. UnpinnedNoImage
        // becomes PinnedNoImage; any other style passes through unchanged.
        int detailOverridesResId = super.getDetailOverridesResId();
        if (detailOverridesResId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            return R.style.DetailOverrides_PinnedWithBackgroundImage;
        }
        return detailOverridesResId == R.style.DetailOverrides_UnpinnedNoImage ? R.style.DetailOverrides_PinnedNoImage : detailOverridesResId;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_main);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
}
