/*
 * Each test launches a fresh viewer through launch(), reaches its pages through the pager adapter,
 * and works its options and context menus through small helpers. It then checks results on shadows
 * of the activity, the application, dialogs and toasts. A fake MediaStore provider, registered in
 * setUp, records every inserted path, so the wallpaper tests can tell whether the viewer reused a
 * row or added one. Expected bytes always come from the gallery's assets, so shared and copied
 * files are compared whole.
 */
package com.ixlerel.dev575463.app788346;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the viewer from the launcher intent, as the host does, and uses it as a person would. */
@RunWith(RobolectricTestRunner.class)
public class Photogallery_1592199700_ac7cd61757_ContentTest {
    /**
     * Asset folder of the gallery's photos; asset() reads expected bytes from it.
     */
    private static final String GALLERY = "Photogallery_1592199700_ac7cd61757/gallery_0/";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by every launch, so recreate() always acts on the latest viewer.
     */
    private ActivityController<Photogallery_1592199700_ac7cd61757_Content> controller;
    /**
     * The fake's live instance, so tests can read and seed its paths.
     */
    private MediaRows media;

    /**
     * MediaStore as a device keeps it for an app with legacy storage: rows found by their _data
     * path. Robolectric's own media provider refuses any insert that names _data.
     */
    public static class MediaRows extends ContentProvider {
        /**
         * Row ids are list position + 1, so the first insert gets id 1; a duplicate path is stored
         * again, and indexOf finds the first copy.
         */
        final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only selectionArgs[0] is read, as the path. The selection text is ignored, and
            // because the row holds one value, the caller's projection must name exactly one
            // column, or addRow throws.
            if (paths.contains(selectionArgs[0])) {
                // Example: the second stored path answers with id 2.
                cursor.addRow(new Object[]{paths.indexOf(selectionArgs[0]) + 1});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString("_data"));
            // The id appended here matches what query later reports for the same path, e.g. 2 for
            // the second insert.
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registering under MediaStore.AUTHORITY routes the viewer's MediaStore queries and
        // inserts to this fake.
        media = Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        // FileProvider keeps its roots in a static cache; each test has a files folder of its own.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    private Photogallery_1592199700_ac7cd61757_Content launch(int indexPosition) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // -1 means no extra at all, so the viewer's default start position is what gets tested,
        // not an explicit 0.
        if (indexPosition != -1) {
            intent.putExtra("index_position", indexPosition);
        }
        // setup() takes the activity through create, start, resume and visible, so the pager and
        // its first pages exist when this returns.
        controller = Robolectric.buildActivity(Photogallery_1592199700_ac7cd61757_Content.class, intent).setup();
        return controller.get();
    }

    private static View page(Photogallery_1592199700_ac7cd61757_Content viewer, int position) {
        // For a page the pager has already made, instantiateItem hands back that same fragment, so
        // getView() is its live view.
        return ((PhotoViewerFragment) viewer.pagerAdapter.instantiateItem(viewer.pager, position)).getView();
    }

    private static View captions(Photogallery_1592199700_ac7cd61757_Content viewer, int position) {
        return page(viewer, position).findViewById(R.id.caption_panel);
    }

    /** The options menu as the viewer makes it; null for an item that it does not offer. */
    private static MenuItem optionsItem(Photogallery_1592199700_ac7cd61757_Content viewer, int id) {
        // PopupMenu only supplies a Menu to inflate into; nothing is shown.
        Menu menu = new PopupMenu(viewer, viewer.pager).getMenu();
        viewer.onCreateOptionsMenu(menu);
        // findItem gives null when the viewer left the item out, as
        // restrictedDeviceOffersNoWallpaperEntry expects.
        return menu.findItem(id);
    }

    private static void select(Photogallery_1592199700_ac7cd61757_Content viewer, int id) {
        // Going through the viewer's own menu gives the item the id, title and state that the
        // viewer set.
        viewer.onOptionsItemSelected(optionsItem(viewer, id));
    }

    /** Long-presses the photo shown and returns the context menu's dialog. */
    private static AlertDialog longPressPhoto(Photogallery_1592199700_ac7cd61757_Content viewer) {
        // performLongClick is true only if a listener took the press, so this also checks that the
        // photo is registered for a context menu.
        assertTrue(page(viewer, viewer.pager.getCurrentItem()).findViewById(R.id.photo).performLongClick());
        // The platform shows a view's context menu as an AlertDialog that lists the items, so the
        // latest dialog is that menu.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> entries(AlertDialog menu) {
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < menu.getListView().getCount(); i++) {
            // The list items are the menu items, and String.valueOf gives their titles.
            entries.add(String.valueOf(menu.getListView().getItemAtPosition(i)));
        }
        return entries;
    }

    private void chooseFromContextMenu(Photogallery_1592199700_ac7cd61757_Content viewer, int entry) {
        AlertDialog menu = longPressPhoto(viewer);
        // Clicks by the position of the entry's title, so the test doesn't depend on the order in
        // which the viewer adds entries.
        menu.getListView().performItemClick(null, entries(menu).indexOf(app.getString(entry)), 0);
    }

    private static byte[] read(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // InputStream.transferTo needs Java 9 or later in the test JVM.
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private byte[] asset(String file) throws IOException {
        return read(app.getAssets().open(GALLERY + file));
    }

    @Test
    public void opensOnIndexPositionWithPhotoTitleCaptionAndActionBarTitle() {
        // With no index_position the viewer must open on page 0.
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        assertEquals(0, viewer.pager.getCurrentItem());
        View first = page(viewer, 0);
        assertEquals("Red", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("A red photo", ((TextView) first.findViewById(R.id.caption)).getText().toString());
        // The drawable's pixel width shows that the photo really was decoded from the first asset.
        assertEquals(320, ((ImageView) first.findViewById(R.id.photo)).getDrawable().getIntrinsicWidth());
        assertEquals("Photo Gallery", viewer.getSupportActionBar().getTitle().toString());
        // 16dp converted to pixels for the test display and truncated to int, e.g. 32 px at
        // density 2.
        assertEquals((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, viewer.getResources().getDisplayMetrics()),
                viewer.pager.getPageMargin());

        // A second launch in the same test replaces controller, and the first activity is left as
        // it is.
        viewer = launch(2);
        assertEquals(2, viewer.pager.getCurrentItem());
        assertEquals("Blue", ((TextView) page(viewer, 2).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void adBannerFillsTheSlotUnderThePagerOnCreateAndOnDelayedAdLoad() {
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        LinearLayout slot = viewer.findViewById(R.id.contentAdLayout);
        // onCreate already put exactly one banner in the slot.
        assertEquals(1, slot.getChildCount());
        slot.removeAllViews();
        // After the slot is emptied, the hook must load a banner again, so loading isn't tied to
        // onCreate alone.
        viewer.onDelayedAdLoad();
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void swipingGivesThePageShownTheCaptionState() {
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        // Turns the viewer's caption state off.
        select(viewer, R.id.captions);
        // A page out of step with the viewer's state is brought in line once it is swiped to.
        ((PhotoViewerFragment) viewer.pagerAdapter.instantiateItem(viewer.pager, 1)).setCaptionsShown(true, false);
        // Page 1 already exists with captions on, so only the selection handling can bring it back
        // to off.
        viewer.pager.setCurrentItem(1);
        assertEquals(View.GONE, captions(viewer, 1).getVisibility());
    }

    @Test
    public void captionsItemTogglesLivePagesLaterPagesAndSurvivesRecreation() {
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        assertEquals(View.VISIBLE, captions(viewer, 0).getVisibility());
        // Toggles off: the page in view fades, and neighbour 1 changes without an animation.
        select(viewer, R.id.captions);
        assertEquals(View.GONE, captions(viewer, 0).getVisibility());
        assertNotNull(captions(viewer, 0).getAnimation());
        assertEquals(View.GONE, captions(viewer, 1).getVisibility());
        assertNull(captions(viewer, 1).getAnimation());
        // false skips the smooth scroll, so page 2 is made and selected at once and must take the
        // off state on creation.
        viewer.pager.setCurrentItem(2, false);
        assertEquals(View.GONE, captions(viewer, 2).getVisibility());

        // Turning captions back on reaches the page in view and its already-made neighbour 1.
        select(viewer, R.id.captions);
        assertEquals(View.VISIBLE, captions(viewer, 2).getVisibility());
        assertEquals(View.VISIBLE, captions(viewer, 1).getVisibility());

        // The third toggle hides them again; after recreate() rebuilds the activity, the restored
        // page in view and page 0 must both still be hidden.
        select(viewer, R.id.captions);
        viewer = controller.recreate().get();
        assertEquals(View.GONE, captions(viewer, viewer.pager.getCurrentItem()).getVisibility());
        viewer.pager.setCurrentItem(0, false);
        assertEquals(View.GONE, captions(viewer, 0).getVisibility());
    }

    private void assertSharesPhoto(Photogallery_1592199700_ac7cd61757_Content viewer, String file) throws IOException {
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.share_using), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // Without this grant, the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The authority is the package name plus .provider, so the manifest declaration and the
        // viewer's call must agree.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // Reading the URI back through the resolver and comparing bytes proves that the provider
        // serves a full copy of the shown photo.
        assertArrayEquals(asset(file), read(app.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void shareItemSendsTheShownPhotoThroughTheFileProvider() throws IOException {
        // Page 1 is the green photo.
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(1);
        // With no app storage to copy into, share starts nothing and the viewer stays up.
        File files = viewer.getFilesDir();
        // Putting a plain file in place of the files folder makes any copy into it fail; delete
        // and createNewFile both return true only if each step happened.
        assertTrue(files.delete() && files.createNewFile());
        select(viewer, R.id.share);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        // With the folder back, the second share goes through.
        assertTrue(files.delete() && files.mkdir());
        select(viewer, R.id.share);
        assertSharesPhoto(viewer, "green.png");
    }

    @Test
    public void longPressOffersTheContextMenuWhoseShareEntrySharesThePhoto() throws IOException {
        // Page 2 is the blue photo.
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(2);
        AlertDialog menu = longPressPhoto(viewer);
        // The wallpaper entry must come before the share entry.
        assertEquals(List.of(app.getString(R.string.photo_context_menu_wallpaper), app.getString(R.string.photo_context_menu_share)),
                entries(menu));
        assertTrue(shadowOf(menu).getTitle().toString().contains(app.getString(R.string.photo_context_menu_title)));
        chooseFromContextMenu(viewer, R.string.photo_context_menu_share);
        assertSharesPhoto(viewer, "blue.png");
    }

    private File picturesFolder() {
        // The one folder that the viewer makes under the public Pictures folder.
        File[] folders = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one entry, so a second folder or a stray file fails the test.
        assertEquals(1, folders.length);
        return folders[0];
    }

    /** The photo is copied as saved, scanned, and offered to "set as" through its MediaStore row. */
    private void assertSetsAsWallpaper(Photogallery_1592199700_ac7cd61757_Content viewer, String saved, String file, int row) throws IOException {
        File copy = new File(picturesFolder(), saved);
        // Byte for byte equal to the asset, so the copy is the unaltered file.
        assertArrayEquals(asset(file), read(new FileInputStream(copy)));
        // The copy's id is its position in the fake, and the row count equals row, so nothing else
        // was inserted. For example, row 2 after a seeded path means the seeded row was reused.
        assertEquals(row, media.paths.indexOf(copy.getPath()) + 1);
        assertEquals(row, media.paths.size());
        Intent scan = shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())).reduce((a, b) -> b).get();
        assertEquals(copy.getPath(), scan.getData().getPath());
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(app.getString(R.string.set_as_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The data is the MediaStore row's content URI ending in that row id, not a file path.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), attach.getData());
        int grants = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        // Only these two bits are compared, so other flags the viewer adds do not matter.
        assertEquals(grants, attach.getFlags() & grants);
    }

    @Test
    public void setAsWallpaperCopiesToPicturesAndStartsTheSetAsChooser() throws IOException {
        // Granting first skips the permission request, so the copy happens straight away.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        select(viewer, R.id.set_as_wallpaper);
        // The first save is named wallpaper.png and inserts row 1.
        assertSetsAsWallpaper(viewer, "wallpaper.png", "red.png", 1);
        // Once the media scanner has a row for the copy, that row is used and none is inserted.
        media.paths.add(new File(picturesFolder(), "wallpaper1.png").getPath());
        viewer.pager.setCurrentItem(1, false);
        chooseFromContextMenu(viewer, R.string.photo_context_menu_wallpaper);
        assertSetsAsWallpaper(viewer, "wallpaper1.png", "green.png", 2);
    }

    @Test
    public void wallpaperAsksForStoragePermissionFirstWithARationaleWhereDue() throws IOException {
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        select(viewer, R.id.set_as_wallpaper);
        ShadowActivity.PermissionsRequest request = shadowOf(viewer).getLastRequestedPermission();
        // The viewer uses request code 2, and the result below must be delivered with the same
        // code.
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Requesting permissions also starts an activity; taking it here leaves the chooser as the
        // next started activity for assertSetsAsWallpaper.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(viewer).getNextStartedActivity().getAction());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Delivered by hand, since nothing answers the request in the test; the grant above lets
        // the viewer's own check pass too.
        viewer.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertSetsAsWallpaper(viewer, "wallpaper.png", "red.png", 1);

        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the rationale flag set, the viewer must explain first instead of requesting.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        viewer = launch(-1);
        select(viewer, R.id.set_as_wallpaper);
        android.support.v7.app.AlertDialog rationale = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.file_save_permission_request),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // No request yet: it waits for the rationale's button.
        assertNull(shadowOf(viewer).getLastRequestedPermission());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's button click is handled through a posted message, so the looper must run
        // before the request exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(viewer).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withNoSetAsHandlerTheWallpaperChooserOrWallpaperManagerIsUsed() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With checkActivities(true), startActivity throws for intents nothing resolves, so the
        // viewer must notice that no set-as handler exists.
        shadowOf(app).checkActivities(true);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "home";
        picker.activityInfo.name = "home.Picker";
        // Only ACTION_SET_WALLPAPER resolves, to a fake home picker.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SET_WALLPAPER), picker);
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        select(viewer, R.id.set_as_wallpaper);
        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(viewer).getNextStartedActivity().getAction());

        // Before API 19 there is no such chooser: the photo goes to WallpaperManager itself.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is read at call time, so 18 (below KITKAT's 19) makes hasChooser() false for
        // this one selection.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.JELLY_BEAN_MR2);
        try {
            select(viewer, R.id.set_as_wallpaper);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Nothing started: the viewer used WallpaperManager directly.
        assertNull(shadowOf(viewer).getNextStartedActivity());
        // The system wallpaper's width shows that it is the photo on page 0.
        assertEquals(320, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        // Two change broadcasts give one toast, so the viewer reports only the first; idle
        // delivers them.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restrictedDeviceOffersNoWallpaperEntry() {
        // ShadowBuild changes Build.MANUFACTURER, which DeviceCapabilities reads on each call.
        ShadowBuild.setManufacturer("Amazon");
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        assertNull(optionsItem(viewer, R.id.set_as_wallpaper));
        assertNotNull(optionsItem(viewer, R.id.captions));
        // The context menu drops the wallpaper entry too, leaving only share.
        assertEquals(List.of(app.getString(R.string.photo_context_menu_share)), entries(longPressPhoto(viewer)));
    }

    @Test
    public void upButtonStartsTheParentScreenAndFinishes() {
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        ActionBar actionBar = viewer.getSupportActionBar();
        // The up arrow is shown because the viewer reports its parent as reachable.
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // RoboMenuItem carries just the home id, as a press on the up arrow does.
        viewer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The started class must be the first name in the activity_000_classes array.
        assertEquals(viewer.getResources().getStringArray(R.array.activity_000_classes)[0],
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void detailStyleIsThePinnedOneSoTheActionBarDoesNotOverlayThePhoto() {
        Photogallery_1592199700_ac7cd61757_Content viewer = launch(-1);
        // Checks by resource name that the pinned overlay is among the styles applied to the
        // theme.
        assertTrue(viewer.getTheme().toString().contains(viewer.getResources().getResourceName(R.style.DetailOverrides_PinnedNoImage)));
        TypedValue overlay = new TypedValue();
        assertTrue(viewer.getTheme().resolveAttribute(R.attr.windowActionBarOverlay, overlay, true));
        // data 0 means false, so the action bar takes its own space above the photo.
        assertEquals(0, overlay.data);
    }
}
