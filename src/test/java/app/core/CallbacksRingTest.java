/*
 * Collects tests for several helpers under Robolectric: the HTTP cacheability rule in
 * TaskHandler.isCacheable, a one-owner lock and a linked handler stack built on
 * DelegatingCallback, and the header list in MultiTypeHolder. It also covers triangulation and a
 * grouped pool map in TaggedHolder, a big-endian stream reader, two billing paths and a wallpaper
 * callback. The billing and wallpaper tests end in broadcasts or in finishing an activity. Each
 * test builds its objects directly and sets their fields by hand. It then reads the outcome from
 * return values, from fields, or from the shadowed application and activity.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.n_2;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.holder.MultiTypeHolder;
import app.sync.LockEntry;
import app.theme.ui.DelegatingCallback;
import billing.BillingHelper;
import billing.BroadcastTask;
import http.HttpRequest;
import http.HttpResponse;
import imageheader.EndOfStreamException;
import pellanor.TaggedCallback;
import pool.Poolable;
import purchase.PurchaseManager;
import purchase.PurchaseRequest;

@RunWith(RobolectricTestRunner.class)
public class CallbacksRingTest {

    /**
     * Builds a response with the given status code; headers are passed as alternating name and
     * value strings.
     */
    private static HttpResponse response(int code, String... headers) {
        HttpResponse response = new HttpResponse();
        response.code = code;
        response.headers.addAll(Arrays.asList(headers));
        return response;
    }

    @Test
    public void cacheableByStatusRedirectExpiryAndNoStore() {
        HttpRequest request = new HttpRequest();
        // 200 is cacheable and 500 is not. 302 and 307 become cacheable only with a max-age or an
        // Expires header, and no-store on either the response or the request rules caching out.
        assertTrue(TaskHandler.isCacheable(response(200), request));
        assertFalse(TaskHandler.isCacheable(response(500), request));
        assertFalse(TaskHandler.isCacheable(response(302), request));
        assertTrue(TaskHandler.isCacheable(response(302, "Cache-Control", "max-age=60"), request));
        assertFalse(TaskHandler.isCacheable(response(307), request));
        assertTrue(TaskHandler.isCacheable(response(307, "Expires", "Thu, 01 Jan 2099 00:00:00 GMT"), request));
        assertFalse(TaskHandler.isCacheable(response(200, "Cache-Control", "no-store"), request));
        HttpRequest noStore = new HttpRequest();
        noStore.headers.addAll(Arrays.asList("Cache-Control", "no-store"));
        // After this check the request's cacheControl reports noStore, which the next line reads.
        assertFalse(TaskHandler.isCacheable(response(200), noStore));
        assertTrue(noStore.cacheControl.noStore);
    }

    @Test
    public void lockHasOneOwnerAndTheLinkedStackTakesEachHandlerOnce() {
        LockEntry held = new LockEntry();
        DelegatingCallback lock = new DelegatingCallback(held, 0);
        LockEntry first = new LockEntry();
        LockEntry second = new LockEntry();
        // The owner can acquire again. A second owner is refused, and that owner's release only
        // marks it finished; first stays the owner until it releases.
        assertTrue(lock.tryAcquire(first));
        assertTrue(lock.tryAcquire(first));
        assertFalse(lock.tryAcquire(second));
        lock.release(second);
        assertTrue(second.finished);
        assertSame(first, held.owner);
        lock.release(first);
        assertTrue(lock.tryAcquire(second));

        // The target is the last handler pushed, and each handler's next is the one pushed before
        // it. pushNode returns true only on the empty stack, and pushing bottom a second time
        // changes nothing.
        DelegatingCallback stack = new DelegatingCallback(null, 0);
        TaskHandler bottom = new TaskHandler(0);
        TaskHandler top = new TaskHandler(0);
        assertTrue(stack.pushNode(bottom));
        assertFalse(stack.pushNode(top));
        assertFalse(stack.pushNode(bottom));
        assertSame(top, stack.getTarget());
        assertSame(bottom, top.next);
        assertNull(bottom.next);
    }

    @Test
    public void headersAddSetRemoveAndRejectBadNamesAndValues() {
        MultiTypeHolder headers = new MultiTypeHolder(10);
        // Values are trimmed, names match without regard to case, and a "name:value" line is split
        // at the colon. addHeader adds without replacing, so lookup gives the later 2 until
        // setHeader replaces it with 3; removeHeader removes the name under any casing.
        headers.addValidatedHeader("Accept", " image/* ");
        headers.addHeader("X-Id:1");
        headers.addHeader("x-id", "2");
        assertEquals("image/*", headers.getHeader("accept"));
        assertEquals("2", headers.getHeader("X-ID"));
        headers.setHeader("X-Id", "3");
        assertEquals("3", headers.getHeader("x-id"));
        headers.removeHeader("X-ID");
        assertNull(headers.getHeader("x-id"));
        assertEquals("image/*", headers.getHeader("Accept"));
        // An empty name, a name with a space and a value with a line break throw
        // IllegalArgumentException; a null value throws NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> headers.setHeader("", "v"));
        assertThrows(IllegalArgumentException.class, () -> headers.setHeader("Bad Name", "v"));
        assertThrows(IllegalArgumentException.class, () -> headers.addValidatedHeader("A", "line\nbreak"));
        assertThrows(NullPointerException.class, () -> headers.setHeader("A", null));
    }

    @Test
    public void triangulationNeedsThreePointsAndSplitsAGrid() {
        assertThrows(NotEnoughPointsException.class,
                () -> new TaggedHolder(Arrays.asList(new Vector2(0, 0), new Vector2(1, 0))).triangulate());
        List<Vector2> grid = new ArrayList<>();
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                // A 3 by 3 grid spaced 10 apart with the middle row shifted 1 to the right. With n
                // = 9 and h = 7 the count is 18 - 2 - 7 = 9 triangles.
                grid.add(new Vector2(x * 10 + (y == 1 ? 1 : 0), y * 10));
            }
        }
        TaggedHolder mesh = new TaggedHolder(grid);
        mesh.triangulate();
        // 2n - 2 - h triangles: 9 points, 7 on the hull (the middle row's left point is inside)
        assertEquals(9, ((TriangleSoup) mesh.extra).triangles.size());
    }

    /**
     * Pool key that counts how often the map offers it back.
     */
    static final class Key implements Poolable {
        final String name;
        int offered;

        Key(String name) {
            this.name = name;
        }

        @Override
        public void offer() {
            offered++;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    @Test
    public void groupedMapPollsByKeyAndEvictsLeastRecentlyPolled() {
        TaggedHolder map = new TaggedHolder(5);
        Key a = new Key("a");
        Key b = new Key("b");
        map.putEntry(a, 1);
        map.putEntry(a, 2);
        map.putEntry(b, 3);
        // Putting again under a key already in the map offers the new key object back, so a is
        // offered once.
        assertEquals(1, a.offered);
        // Polling takes the last value put under the key, so a gives 2 and keeps 1. Polling also
        // moves a to the front, so b becomes the least recently polled bucket and is evicted
        // first.
        assertEquals(2, map.pollFromBucket(a));
        assertEquals("GroupedLinkedMap( {a:1}, {b:1} )", map.toString());
        assertEquals(3, map.evictOldest());
        assertEquals(1, map.evictOldest());
        // Evicting b's only value offers its key back.
        assertEquals(1, b.offered);
        assertNull(map.evictOldest());
        assertEquals("GroupedLinkedMap(  )", map.toString());
    }

    @Test
    public void streamReaderIsBigEndianAndThrowsAtTheEnd() throws Exception {
        TaggedCallback reader = new TaggedCallback(new ByteArrayInputStream(new byte[]{0x12, 0x34, 0x56}), 22);
        // 0x12 and then 0x34 read as 0x1234. read returns the one byte left even though 4 were
        // asked for, and reads after that throw.
        assertEquals(0x1234, reader.readUInt16());
        assertEquals(1, reader.read(new byte[4], 4));
        assertThrows(EndOfStreamException.class, reader::readUInt8);
        assertThrows(EndOfStreamException.class, () -> reader.read(new byte[2], 2));
    }

    @Test
    public void unpaidPurchaseBroadcastsTheFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseRequest request = new PurchaseRequest();
        request.manager = new PurchaseManager();
        request.manager.activity = activity;
        request.key = "theme_pack";
        n_2 product = new n_2();
        product.d = "inapp";
        // Handling the product details reply ends in a failure broadcast whose action is the
        // activity's class name followed by a fixed suffix; its key extra carries the request key.
        new TaskHandler(0, new b_2(), request).onProductDetailsResponse(new BillingResult(0), new ArrayList(Collections.singletonList(product)));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent failure = sent.get(sent.size() - 1);
        assertEquals(Activity.class.getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT", failure.getAction());
        assertEquals("theme_pack", failure.getStringExtra("key"));

        int count = sent.size();
        BillingHelper helper = new BillingHelper();
        helper.activity = activity;
        com.android.billingclient.api.i unavailable = new com.android.billingclient.api.i();
        unavailable.a = 3;
        // The BroadcastTask here does nothing. The check is that this result leaves purchased
        // false and adds exactly one broadcast.
        new TaggedHolder(0, helper, new BroadcastTask() {
            @Override
            public void run() {
            }
        }).onBillingResult(unavailable);
        assertFalse(helper.purchased);
        assertEquals(count + 1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void wallpaperSetCallbackClosesThePreviewWithSuccess() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        preview.ItemFlagger page = new preview.ItemFlagger();
        activity.getSupportFragmentManager().beginTransaction().add(page, "preview").commitNow();
        // The holder's success callback finishes the preview page's activity with RESULT_OK.
        new MultiTypeHolder(new TaskHandler(0, null, page), 24).onSuccess();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
