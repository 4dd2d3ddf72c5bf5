/*
 * Drives the editor end to end under Robolectric. A stub media provider answers every query with
 * two ids, and the editor's add button opens a media sheet fragment tagged "bottomCfg". Each
 * choice on the sheet starts a selector activity for result. The tests build the selector or clip
 * activity from the captured intent, tap its views, and pass its result back to the editor with
 * receiveResult. They then check the editor's items list. Layer editing goes through a dialog that
 * holds a row list, a seek bar and move/delete controls, and its changes show up on the editor's
 * shared items and configs lists.
 */
package com.tortadex.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.videoclip.VideoClipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The editor: media picked through its sheet become layers, which the layer list edits. */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /** The device's media: two pictures. */
    public static class Media extends ContentProvider {
        /**
         * Returning true lets Robolectric finish creating the registered provider.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Every argument is ignored, so any URI or selection gets the same cursor: one _id column
         * with rows 7 and 8. This is why a selector always lists exactly two entries.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            c.addRow(new Object[]{7});
            c.addRow(new Object[]{8});
            return c;
        }
        /**
         * The write and type operations are inert, because the tests only ever read media.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Controls are reached by child position. A child that is not a Button throws
     * ClassCastException here.
     */
    private static Button button(LinearLayout layout, int index) {
        return (Button) layout.getChildAt(index);
    }

    /** The editor's media sheet, opened by its add button. */
    private static MediaPickerDialog mediaSheet(EditActivity edit) {
        // The add button is index 1 in the layout that contains contentLayout.
        button((LinearLayout) edit.contentLayout.getParent(), 1).performClick();
        // The fragment transaction runs on the main looper. Without idling, findFragmentByTag
        // would still return null.
        ShadowLooper.idleMainLooper();
        return (MediaPickerDialog) edit.getSupportFragmentManager().findFragmentByTag("bottomCfg");
    }

    @Test
    public void picturesBecomeLayersThatTheListEdits() {
        Robolectric.setupContentProvider(Media.class, "media");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        LinearLayout layout = (LinearLayout) edit.contentLayout.getParent();
        button(layout, 1).performClick();
        ShadowLooper.idleMainLooper();
        MediaPickerDialog sheet = (MediaPickerDialog) edit.getSupportFragmentManager().findFragmentByTag("bottomCfg");
        // Choosing images dismisses the sheet and starts the image selector for result. The looper
        // idle lets the dismissal commit before the null check.
        sheet.binding.imagesView.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("bottomCfg"));
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // Image picks use request code 31011. The video pick in the next test uses 31010.
        assertEquals(31011, request.requestCode);
        assertEquals(ImageSelectorActivity.class.getName(), request.intent.getComponent().getClassName());

        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        // The list sits in the first child of previewContainer's parent, at index 0 inside that
        // LinearLayout.
        ListView media = (ListView) ((LinearLayout) ((android.view.ViewGroup) selector.previewContainer.getParent()).getChildAt(0)).getChildAt(0);
        // A long press on row 0 opens the preview container instead of selecting and finishing.
        media.getOnItemLongClickListener().onItemLongClick(media, null, 0, 0);
        assertEquals(View.VISIBLE, selector.previewContainer.getVisibility());
        LinearLayout content = (LinearLayout) media.getParent();
        // This test taps the content layout's second and third children in turn. After that, the
        // selector's result carries two entries under select_result.
        content.getChildAt(1).performClick();
        content.getChildAt(2).performClick();
        Intent picked = shadowOf(selector).getResultIntent();
        assertEquals(2, picked.getStringArrayListExtra("select_result").size());
        // The result is delivered under the original request intent. Each of the two picked
        // entries becomes one layer.
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertEquals(2, edit.items.size());

        BaseItem first = edit.items.get(0);
        BaseItem second = edit.items.get(1);
        // Button index 2 opens the layer dialog, which is read back through ShadowDialog.
        button(layout, 2).performClick();
        ConfigEditDialog dialog = (ConfigEditDialog) ShadowDialog.getLatestDialog();
        LinearLayout list = (LinearLayout) dialog.seekBar.getParent();
        RecyclerView rows = (RecyclerView) list.getChildAt(0);
        // A RecyclerView creates no view holders until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 500);
        ConfigItemHolder row = (ConfigItemHolder) rows.findViewHolderForAdapterPosition(1);
        // Tapping row 1 selects the second layer, so the seek bar below edits that layer's config.
        row.contentView.performClick();
        // Progress 80 is written straight into second.config.value.
        dialog.seekBar.setProgress(80);
        assertEquals(80, second.config.value);
        // Index 3 of the dialog's list layout moves the selected layer up. The second layer
        // becomes item 0.
        list.getChildAt(3).performClick();
        assertSame(second, edit.items.get(0));
        // Lays the list out again so the holders match the new order. Row 1 is now the first
        // layer, and deleting it leaves one item and one config, both for the second layer.
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 500);
        ((ConfigItemHolder) rows.findViewHolderForAdapterPosition(1)).deleteView.performClick();
        assertEquals(1, edit.items.size());
        assertEquals(1, edit.configs.size());
        assertSame(second, edit.items.get(0));
    }

    @Test
    public void aPickedVideoBecomesALayer() {
        Robolectric.setupContentProvider(Media.class, "media");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The video entry on the sheet starts the video selector under request code 31010.
        mediaSheet(edit).binding.videoView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(31010, request.requestCode);
        VideoSelectorActivity selector = Robolectric.buildActivity(VideoSelectorActivity.class, request.intent).setup().get();
        ListView media = (ListView) ((LinearLayout) ((android.view.ViewGroup) selector.previewContainer.getParent()).getChildAt(0)).getChildAt(0);
        // A plain click on position 1 picks that video. Idling lets posted work run before
        // isFinishing is checked.
        media.getOnItemClickListener().onItemClick(media, null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(true, selector.isFinishing());
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        assertEquals(1, edit.items.size());
    }

    @Test
    public void doneWithNothingChosenEndsAsACancelledPick() {
        Robolectric.setupContentProvider(Media.class, "media");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        mediaSheet(edit).binding.imagesView.performClick();
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The request is reused with max_select_count 9 added before the selector is built from
        // it.
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, request.putExtra("max_select_count", 9)).setup().get();
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) selector.previewContainer.getParent()).getChildAt(0);
        // The content layout's last child ends the selection. With nothing chosen, the selector's
        // own result code and intent are passed through unchanged, and the editor adds no layer.
        content.getChildAt(content.getChildCount() - 1).performClick();
        shadowOf(edit).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals(0, edit.items.size());
    }

    @Test
    public void videoDoneWithNothingChosenEndsAsACancelledPick() {
        // No provider is registered in this test, so the video selector has no media.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The video-clip entry starts a video pick, whose result decides whether a clip screen
        // follows.
        mediaSheet(edit).binding.videoClipView.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        VideoSelectorActivity selector = Robolectric.buildActivity(VideoSelectorActivity.class, pick).setup().get();
        ((LinearLayout) ((android.view.ViewGroup) selector.previewContainer.getParent()).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(edit).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // A pick with nothing chosen starts no clip activity from the editor.
        assertNull(shadowOf(edit).getNextStartedActivityForResult());
        // The clip screen is built directly with a video URI, so its own "pick another" path can
        // be tested.
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, new Intent().setData(Uri.parse("content://media/video/7"))).setup().get();
        ((LinearLayout) clip.rangeView.getParent()).getChildAt(3).performClick();
        Intent other = shadowOf(clip).getNextStartedActivityForResult().intent;
        // Passing the clip screen the same empty result shows no toast.
        shadowOf(clip).receiveResult(other, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aVideoClipBecomesALayerWithItsRange() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class).setup().get();
        mediaSheet(edit).binding.videoClipView.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // An OK result carrying data makes the editor start the clip activity. That request is
        // kept so the clip's result can be returned to the editor later.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/video/7")));
        org.robolectric.shadows.ShadowActivity.IntentForResult clipping = shadowOf(edit).getNextStartedActivityForResult();
        VideoClipActivity clip = Robolectric.buildActivity(VideoClipActivity.class, clipping.intent).setup().get();
        LinearLayout layout = (LinearLayout) clip.rangeView.getParent();
        layout.getChildAt(3).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult other = shadowOf(clip).getNextStartedActivityForResult();
        // The clip screen asks for a replacement video under request code 1001.
        assertEquals(1001, other.requestCode);
        assertEquals(VideoSelectorActivity.class.getName(), other.intent.getComponent().getClassName());
        Uri video = Uri.parse("content://media/video/8");
        // Robolectric's retriever has no decoder, so a duration of 10000 ms is registered for the
        // exact data source the clip screen will open. That is why the range reads 0 s to 10 s.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip, video), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        // The replacement arrives as a one-entry select_result list, the same form the video
        // selector returns.
        shadowOf(clip).receiveResult(other.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", new java.util.ArrayList<>(java.util.List.of(video.toString()))));
        assertEquals("0 s - 10 s", clip.rangeView.getText().toString());
        assertEquals(clip.getString(com.welrovan.os14.launcher.R.string.video_clip_updated), ShadowToast.getTextOfLatestToast());
        ((SeekBar) layout.getChildAt(2)).setProgress(4000);
        // Index 4 finishes the clip screen. The clip's result goes back to the editor under the
        // saved clipping intent.
        layout.getChildAt(4).performClick();
        shadowOf(edit).receiveResult(clipping.intent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        // The layer's URI is the chosen video with a media-fragment range appended: 0 ms and 4000
        // ms become "#t=0.0,4.0" in seconds.
        assertEquals(video + "#t=0.0,4.0", edit.items.get(0).uri.toString());
    }
}
