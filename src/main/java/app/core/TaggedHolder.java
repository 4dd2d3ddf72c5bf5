/*
 * Bundles several unrelated helpers behind one holder type: the int kind picks a role, and each
 * method casts value and extra to the types that role needs. One role is a grouped,
 * recency-ordered pool of reusable objects. Here value is a sentinel LinkedEntry heading a
 * circular doubly linked list, and extra maps each key to its entry; putEntry, pollFromBucket,
 * evictOldest and toString share that pair. Other roles cover a reference-counted lock map, an
 * ordered loader registry, colour counting for palette swatches, a Delaunay triangulation of
 * value's point list into extra's TriangleSoup, billing results and UI callbacks. Calling a method
 * on a holder built for another role fails with a ClassCastException.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.palette.graphics.Palette;

import billing.BillingHelper;
import billing.BroadcastTask;

import callbacks.ResultCallback;

import com.android.billingclient.api.AppFileStateRunnable;
import com.android.billingclient.api.r;
import com.android.billingclient.api.s_2;
import com.da.config.activity.AppRecommendActivity;
import com.weather.widget.StateHolder;
import com.weather.widget.WidgetUpdater;

import decode.DecodeSizeListener;

import drawable.CompoundDrawable;

import files.FileStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import layout.ItemCallback;

import loader.LoaderEntry;

import lock.WriteLock;

import options.DecodeOptions;

import pool.LinkedEntry;
import pool.Poolable;

import quantize.CountSum;
import quantize.Quantizer;
import quantize.Swatch;
import quantize.SwatchList;
import quantize.SwatchListBuilder;

import resource.AnimatedImageResource;

import util.Preconditions;

import wallpaper.SavedWallpaperDbHelper;

/**
 * Implements both ResultCallback and Quantizer, so the same object can serve as a callback target
 * or as a colour quantizer depending on which constructor built it.
 */
public final class TaggedHolder implements ResultCallback, Quantizer {
    // Le type détermine le rôle des champs value et extra
    public final int kind;
    /**
     * Primary payload, whose type depends on kind: the sentinel head, a lock map, a key list, a
     * point list, a Runnable, a drawable or a colour-count map.
     */
    public Object value;
    /**
     * Secondary payload, read with a cast that must match kind: the key-to-entry map, a
     * TriangleSoup, a BillingHelper, a swatch list, a context and so on.
     */
    public Object extra;

    /**
     * Builds the empty collections for the roles that need them; the default branch covers every
     * kind other than 6 and 10, including the grouped pool printed by toString.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // Lock-map role: value maps keys to WriteLock instances, and extra receives each lock
            // that releaseLock frees.
            case 6:
                this.value = new HashMap();
                this.extra = new r(10);
                break;
            case 10:
                this.value = new ArrayList();
                this.extra = new HashMap();
                break;
            default:
                // Sentinel head of the circular list. The list methods follow head.next and
                // head.prev straight away, so both links must be non-null from the start.
                this.value = new LinkedEntry(null);
                this.extra = new HashMap();
                break;
        }
    }

    /**
     * Decodes through the platform ImageDecoder, with the target size and options handed to a
     * DecodeSizeListener. Only an AnimatedImageDrawable is accepted; any other drawable, such as a
     * single still frame, ends in an IOException rather than a wrapped static image.
     */
    public static AnimatedImageResource decodeAnimated(ImageDecoder.Source source, int targetWidth, int targetHeight, DecodeOptions decodeFormat) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new DecodeSizeListener(targetWidth, targetHeight, decodeFormat));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new AnimatedImageResource((AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + decodeDrawable);
    }

    /**
     * Returns a read-only view of the swatches built by the last tallyCounts call; extra must
     * already hold a SwatchList.
     */
    @Override
    public List getItems() {
        return Collections.unmodifiableList(((SwatchList) this.extra).swatches);
    }

    /**
     * Counts each colour in colorOrder, keeps the count map in value, and builds the swatch list
     * into extra, replacing whatever either field held before. HashMap iteration order is
     * unspecified, so the order in which swatches reach the builder is too.
     */
    @Override
    public void tallyCounts(int totalItems, int[] colorOrder) {
        HashMap counts = new HashMap();
        for (int color : colorOrder) {
            // The first time a colour appears, merge stores 1 without calling CountSum; each
            // repeat passes the stored count and 1 to CountSum to get the new value.
            counts.merge(color, 1, new CountSum());
        }
        this.value = counts;
        ArrayList colorWeights = new ArrayList();
        for (Map.Entry colorEntry : (Set<Map.Entry>) counts.entrySet()) {
            colorWeights.add(new Swatch(((Integer) colorEntry.getKey()).intValue(), ((Integer) colorEntry.getValue()).intValue()));
        }
        this.extra = new SwatchListBuilder(colorWeights).build();
    }

    /**
     * Kind 2 posts the stored palettes to the widget updater's handler. Every other kind resolves
     * a file for the recommended app's package and hands it to the activity's UI thread.
     */
    @Override
    public void back(String tag) {
        switch (this.kind) {
            case 2:
                WidgetUpdater widgetUpdater = (WidgetUpdater) this.extra;
                widgetUpdater.handler.post(new StateHolder(this, (Palette[]) this.value, 0));
                break;
            default:
                AppRecommendActivity activity = (AppRecommendActivity) this.extra;
                String packageName = activity.appInfo.packageName;
                // value must be a Context here and extra the activity; the file lookup runs on the
                // calling thread, and only the runnable is moved to the UI thread.
                File file = FileStore.getFile((Context) this.value, packageName);
                activity.runOnUiThread(new AppFileStateRunnable(this, file, 4, false));
                break;
        }
    }

    /**
     * extra must be a Boolean or null; any other type throws ClassCastException on the cast.
     */
    public boolean isSet() {
        return ((Boolean) this.extra) != null;
    }

    /**
     * Validates in a fixed order before building s_2 from this holder: a "first_party" type is
     * rejected first, then a null value (product id, per the message), then a null extra (type).
     */
    public s_2 build() {
        // Comparing from the constant side lets a null extra reach the later null check instead of
        // throwing here.
        if ("first_party".equals((String) this.extra)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        } else if (((String) this.value) == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        } else if (((String) this.extra) == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        } else {
            return new s_2(this);
        }
    }

    /**
     * Looks up, or creates and links, the group for key, moves it to the front just after head,
     * and pops the last stored value (LIFO). It returns null when the group is empty, and the
     * empty group stays in the list until evictOldest removes it.
     */
    public Object pollFromBucket(Poolable key) {
        HashMap cache = (HashMap) this.extra;
        LinkedEntry entry = (LinkedEntry) cache.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            cache.put(key, entry);
        } else {
            // An entry already holds an equal key, so the probe key is not kept; offer() hands it
            // back.
            key.offer();
        }

        // Lien & déplacement de l'entrée en tête de liste
        LinkedEntry previous = entry.prev;
        // Unlinks the entry from its current spot. For a just-created entry this needs its prev
        // and next to be non-null.
        previous.next = entry.next;
        entry.next.prev = previous;
        // Relinks right after head, marking the group as most recently used. Example:
        // head<->A<->B, polling B gives head<->B<->A, so evictOldest, which starts at head.prev,
        // now reaches A first.
        LinkedEntry head = (LinkedEntry) this.value;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        // A group with no value list yet counts as size 0, so the call returns null.
        ArrayList bucket = entry.values;
        int size = bucket != null ? bucket.size() : 0;
        if (size > 0) {
            return entry.values.remove(size - 1);
        }

        return null;
    }

    /**
     * Records modelKey once, in first-seen order, and returns the live list stored for it,
     * creating an empty one if absent. Callers edit that list directly, outside this lock.
     */
    public synchronized List listFor(String modelKey) {
        if (!((ArrayList) this.value).contains(modelKey)) {
            ((ArrayList) this.value).add(modelKey);
        }
        // The returned list is the one held in the map, so entries the caller adds later are seen
        // by findMatching.
        List loaders = (List) ((HashMap) this.extra).get(modelKey);
        if (loaders == null) {
            loaders = new ArrayList();
            ((HashMap) this.extra).put(modelKey, loaders);
        }
        return loaders;
    }

    /**
     * Walks keys in registration order and collects each distinct dataClass whose entry accepts
     * modelClass and whose data can be used as resourceClass. Keys with no list are skipped.
     */
    public synchronized ArrayList findMatching(Class modelClass, Class resourceClass) {
        ArrayList result;
        result = new ArrayList();
        Iterator it = ((ArrayList) this.value).iterator();
        while (it.hasNext()) {
            List<LoaderEntry> loaders = (List<LoaderEntry>) ((HashMap) this.extra).get((String) it.next());
            if (loaders != null) {
                for (LoaderEntry entry : loaders) {
                    // Example: an entry with modelClass CharSequence and dataClass InputStream
                    // matches the query (String, Object), because String is a CharSequence and
                    // InputStream is an Object.
                    if (entry.modelClass.isAssignableFrom(modelClass)) {
                        if (resourceClass.isAssignableFrom(entry.dataClass)) {
                            if (!result.contains(entry.dataClass)) {
                                result.add(entry.dataClass);
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Restores the Delaunay property across one edge, which holds its two endpoints in data
     * and owner. A null neighbour means the edge is on the outer boundary, and nothing changes.
     */
    public void legalizeEdge(Triangle currentTriangle, TaskHandler edge, Vector2 point) {

        // Trouver le triangle voisin de l'arête
        Triangle neighbour = ((TriangleSoup) this.extra).findNeighbour(currentTriangle, edge);
        if (neighbour != null) {

            // Calculer si le point est dans le cercle circonscrit du voisin
            double x_diff_n1 = neighbour.a.x - point.x;
            double y_diff_n1 = neighbour.a.y - point.y;
            double x_diff_n2 = neighbour.b.x - point.x;
            double y_diff_n2 = neighbour.b.y - point.y;
            double x_diff_n3 = neighbour.c.x - point.x;
            double y_diff_n3 = neighbour.c.y - point.y;

            // Each neighbour vertex is translated so the inserted point sits at the origin; expr1
            // to expr3 are the squared distances from the point to a, b and c.
            double expr1 = y_diff_n1 * y_diff_n1 + x_diff_n1 * x_diff_n1;
            double expr2 = y_diff_n2 * y_diff_n2 + x_diff_n2 * x_diff_n2;
            double expr3 = y_diff_n3 * y_diff_n3 + x_diff_n3 * x_diff_n3;

            // Det3
            double det3 = expr1 * x_diff_n2 * y_diff_n3 +
                    (y_diff_n1 * expr2 * x_diff_n3 +
                    x_diff_n1 * y_diff_n2 * expr3) -
                    expr1 * y_diff_n2 * x_diff_n3 -
                    y_diff_n1 * x_diff_n2 * expr3 -
                    x_diff_n1 * expr2 * y_diff_n3;

            // Orientation du triangle voisin
            double pc_n1 = (neighbour.b.y - neighbour.c.y) * (neighbour.a.x - neighbour.c.x) -
                    (neighbour.a.y - neighbour.c.y) * (neighbour.b.x - neighbour.c.x);

            // det3 is the 3x3 incircle determinant of rows (dx, dy, dx²+dy²), and pc_n1 is the
            // cross product (a−c)×(b−c), positive when a, b, c run counterclockwise. A flip
            // happens only when their signs agree, meaning the point is strictly inside the
            // circumcircle. Example: a=(0,0), b=(2,0), c=(0,2), point (1,1) gives det3=8 and
            // pc_n1=4, so it flips. A point exactly on the circle (det3=0) never flips.
            boolean flipped = pc_n1 > 0
                    ? det3 > 0
                    : det3 < 0;

            // The flip swaps the shared edge for the diagonal that joins the neighbour's far
            // vertex to the point.
            if (flipped) {
                ((TriangleSoup) this.extra).triangles.remove(currentTriangle);
                ((TriangleSoup) this.extra).triangles.remove(neighbour);

                // Créer les triangles T1(p, e1, m) et T2(p, e2, m)
                Vector2 vertex = neighbour.oppositeVertex(edge);
                // Each new triangle keeps one endpoint of the old edge, plus the far vertex and
                // the point.
                Triangle t_1 = new Triangle(vertex, (Vector2) edge.data, point);

                Triangle t_2 = new Triangle(vertex, (Vector2) edge.owner, point);

                ((TriangleSoup) this.extra).add(t_1);
                ((TriangleSoup) this.extra).add(t_2);

                // The edges now facing the point are the two from the far vertex to the old
                // endpoints; each is checked again. Recursion ends when no neighbour's
                // circumcircle strictly contains the point.
                this.legalizeEdge(t_1, new TaskHandler(0, vertex, (Vector2) edge.data), point);

                this.legalizeEdge(t_2, new TaskHandler(0, vertex, (Vector2) edge.owner), point);
            }
        }

    }

    /**
     * Handles a Play Billing result, where 0 is OK. On success it marks the helper purchased and
     * runs the pending Runnable. After that it either broadcasts to another package, for a
     * BroadcastTask payload, or shows a toast naming the error code when showErrors is armed.
     */
    public void onBillingResult(com.android.billingclient.api.i result) {
        int respCode = result.a;
        Runnable payload = (Runnable) this.value;
        BillingHelper helper = (BillingHelper) this.extra;
        // The payload runs only on success and may be null.
        if (respCode == 0) {
            helper.purchased = true;
            if (payload != null) {
                payload.run();
            }
        }
        // The broadcast action is the activity's class name plus a fixed suffix, and setPackage
        // limits delivery to a single app. This branch does not read respCode or showErrors.
        if (payload instanceof BroadcastTask) {
            if (helper.activity != null) {
                Intent selected_name = new Intent(helper.activity.getClass().getName() + "com.welrovan.os14.launcher.SEND_PURCHASE_FAIL_INTENT");
                selected_name.setPackage("com.welrovan.os14.launcher");
                helper.activity.sendBroadcast(selected_name);
            }
        } else {
            if (helper.showErrors) {

                if (helper.activity != null) {
                    String results = "";
                    // Maps Play Billing response codes to their constant names for the toast text;
                    // unlisted codes show "unknown error".
                    switch (respCode) {
                        case -2:
                            results = "FEATURE_NOT_SUPPORTED";
                            break;
                        case 2:
                            results = "SERVICE_UNAVAILABLE";
                            break;
                        case 3:
                            results = "BILLING_UNAVAILABLE";
                            break;
                        case 4:
                            results = "ITEM_UNAVAILABLE";
                            break;
                        case 5:
                            results = "DEVELOPER_ERROR";
                            break;
                        case 7:
                            results = "ITEM_ALREADY_OWNED";
                            break;
                        case 8:
                            results = "ITEM_NOT_OWNED";
                            break;
                        default:
                            results = "unknown error";
                            break;
                    }
                    com.bumptech.glide.AdRewardCallback.makeToast(helper.activity, 1, helper.activity.getResources().getString(2131951873) + results).show();
                }
            }

            // Disarms error toasts after this result, so at most one toast is shown per arming. It
            // is only reached for payloads that are not a BroadcastTask.
            helper.showErrors = false;
        }
    }

    /**
     * Appends value to the group for key. A new group goes at the tail, just before head, so until
     * it is polled it is the first group evictOldest visits.
     */
    public void putEntry(Poolable key, Object value) {
        HashMap linkedEntries = (HashMap) this.extra;

        LinkedEntry entry = (LinkedEntry) linkedEntries.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            entry.next = entry;
            entry.prev = entry;
            // Insérer l'entrée en fin de liste
            LinkedEntry head = (LinkedEntry) this.value;
            // Inserts between the old tail and head. Example: head<->A plus new B gives
            // head<->A<->B, so head.prev is B.
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            linkedEntries.put(key, entry);
        } else {
            // An existing entry already holds an equal key, so the probe key is handed back via
            // offer().
            key.offer();
        }

        // The value list is created lazily; pollFromBucket and evictOldest treat a null list as
        // empty.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(value);
    }

    /**
     * Drops one holder's interest in the lock for safeKey, and once the count hits zero removes
     * the lock from the map and passes it to extra. The unlock runs after the monitor is released,
     * so this holder's lock is not held while the WriteLock is released.
     */
    public void releaseLock(String safeKey) {
        WriteLock lock;
        synchronized (this) {
            Object found = ((HashMap) this.value).get(safeKey);
            // An unknown key fails here, before any count changes.
            Preconditions.checkNotNull(found, "Argument must not be null");
            lock = (WriteLock) found;
            int interested = lock.interestedThreads;
            if (interested < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.interestedThreads);
            }
            // Example: interestedThreads 2 becomes 1 and the lock stays mapped; a later call makes
            // it 0 and removes it.
            int remaining = interested - 1;
            lock.interestedThreads = remaining;
            if (remaining == 0) {
                WriteLock removed = (WriteLock) ((HashMap) this.value).remove(safeKey);
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((r) this.extra).u(removed);
            }
        }
        // Runs even when the lock has just been removed, so a released lock is still unlocked
        // exactly once per call.
        lock.lock.unlock();
    }

    /**
     * Returns one pooled value from the least recently used group that has any, walking from the
     * tail toward head. Empty groups met on the way are unlinked, dropped from the map and their
     * keys offered back. Returns null, leaving only head, when no group holds a value.
     */
    public Object evictOldest() {
        LinkedEntry entry = (LinkedEntry) this.value;
        // Starts at head.prev, the tail; groups polled recently sit near head.next and are reached
        // last.
        entry = entry.prev;
        while (!entry.equals(this.value)) {
            ArrayList bucket = entry.values;
            int size = bucket != null ? bucket.size() : 0;
            Object polled = null;
            if (size > 0) {
                polled = entry.values.remove(size - 1);
            }
            // A stored null is popped and read the same as an empty group, which removes the group
            // even if other values remain, so values must be non-null.
            if (polled != null) {
                return polled;
            }

            // Retirer l'entrée vide de la liste
            LinkedEntry previous = entry.prev;
            // Unlinking leaves entry.prev unchanged, so the walk can still step backward from the
            // removed entry.
            previous.next = entry.next;
            entry.next.prev = previous;

            ((HashMap) this.extra).remove(entry.key);

            Poolable key = (Poolable) entry.key;
            key.offer();
            entry = entry.prev;
        }
        // Only reached after the walk comes back to head, so every remaining group has been
        // emptied and removed.
        return null;
    }

    /**
     * Builds a Delaunay triangulation of the point list in value into extra by incremental
     * insertion. A large enclosing triangle is seeded first. Each point either splits the triangle
     * that strictly contains it into three, or, when no triangle contains it strictly, splits the
     * two triangles around its nearest edge into four. Edges are legalized after each insert, and
     * the three seed vertices are removed at the end.
     */
    public void triangulate() {
        try {
            // A reused holder clears old triangles, so each call starts fresh.
            if (this.extra == null) {
                this.extra = new TriangleSoup(0);
            } else {
                ((TriangleSoup) this.extra).triangles.clear();
            }

            // Fewer than three points, or a null list, ends in NotEnoughPointsException.
            if (((List) this.value) != null
                    && ((List) this.value).size() >= 3) {
                // Construire un triangle qui contient tous les points
                double maxCoord = 0;
                Iterator it = ((List) this.value).iterator();
                while (it.hasNext()) {
                    Vector2 vertex1 = (Vector2) it.next();

                    double maxCoord2 = Math.max(vertex1.x, vertex1.y);
                    maxCoord = Math.max(maxCoord2, maxCoord);
                }
                // Seed size is 48 times the largest coordinate seen, starting from 0. Example:
                // points up to (10,5) give 480 and vertices (0,480), (480,0), (−480,−480). If
                // every coordinate is 0 or below, all three vertices sit at the origin.
                double maxDiff = 3.0 * (maxCoord * 16.0);
                Vector2 ver = new Vector2(0.0, maxDiff);
                Vector2 ver2 = new Vector2(maxDiff, 0.0);
                maxDiff = -1.0 * maxDiff;
                Vector2 ver3 = new Vector2(maxDiff, maxDiff);

                Triangle initTriangle = new Triangle(ver, ver2, ver3);
                ((TriangleSoup) this.extra).add(initTriangle);

                // Incremental insertion algorithm
                for (int i = 0; i < ((List) this.value).size(); i++) {
                    // Chercher le triangle qui contient le point
                    Triangle found = null;

                    // Containment test: the point is strictly inside when the three edge cross
                    // products share one sign. A point on an edge gives sign 0 there, so no
                    // triangle matches; the first match found wins.
                    Iterator it2 = ((TriangleSoup) this.extra).triangles.iterator();
                    while (it2.hasNext()) {
                        Triangle temp = (Triangle) it2.next();

                        // Construire les vecteurs AP et AB
                        Vector2 AB = ((Vector2) ((List) this.value).get(i)).sub(temp.a);
                        Vector2 BC = (temp.b).sub(temp.a);

                        // Calculer le produit cross
                        double cross_AB_BC = (AB.y * BC.x) - (AB.x * BC.y);
                        double sign_cross_AB_BC = Math.signum(cross_AB_BC);

                        // Construire les vecteurs BP et BC
                        AB = ((Vector2) ((List) this.value).get(i)).sub(temp.b);
                        BC = (temp.c).sub(temp.b);

                        // Calculer le produit cross
                        double cross_BA_BC = (AB.y * BC.x) - (AB.x * BC.y);
                        double sign_cross_BA_BC = Math.signum(cross_BA_BC);

                        // The third edge is checked only when the first two signs already agree.
                        if (sign_cross_AB_BC == sign_cross_BA_BC) {
                            // Construire les vecteurs CP et CA
                            Vector2 CA = ((Vector2) ((List) this.value).get(i)).sub(temp.c);
                            BC = (temp.a).sub(temp.c);

                            // Calculer le produit cross
                            double cross_CA_BC = (CA.y * BC.x) - (CA.x * BC.y);
                            double sign_cross_CA_BC = Math.signum(cross_CA_BC);

                            if (sign_cross_AB_BC == sign_cross_CA_BC) {
                                // Le triangle a été trouvé
                                found = temp;
                                break;
                            }
                        }
                    }

                    // No strict container, which includes points lying exactly on an edge: fall
                    // back to the nearest edge.
                    if (found == null) {
                        // Le point n'est strictement dans aucun triangle : chercher l'arête la plus proche
                        Vector2 point = (Vector2) ((List) this.value).get(i);
                        ArrayList nearestEdges = new ArrayList();
                        for (Triangle triangle : (ArrayList<Triangle>) ((TriangleSoup) this.extra).triangles) {
                            Vector2[][] sides = {{triangle.a, triangle.b}, {triangle.b, triangle.c}, {triangle.c, triangle.a}};
                            EdgeDistancePack[] distances = new EdgeDistancePack[3];
                            for (int s = 0; s < 3; s++) {
                                Vector2 start = sides[s][0];
                                Vector2 end = sides[s][1];
                                Vector2 direction = end.sub(start);
                                // Projection du point sur le segment, bornée à [0, 1]
                                double t = point.sub(start).dot(direction) / direction.dot(direction);
                                // Clamping keeps the nearest point on the segment. Example: side
                                // (0,0)–(4,0) and point (1,0) give t=0.25 and distance 0.
                                if (t < 0.0) {
                                    t = 0.0;
                                } else if (t > 1.0) {
                                    t = 1.0;
                                }
                                double dx = start.x + direction.x * t - point.x;
                                double dy = start.y + direction.y * t - point.y;
                                distances[s] = new EdgeDistancePack(new TaskHandler(0, start, end), Math.sqrt(dy * dy + dx * dx));
                            }
                            // Relies on EdgeDistancePack's natural ordering; index 0 is then taken
                            // as the nearest side. The same holds across triangles below.
                            Arrays.sort(distances);
                            nearestEdges.add(distances[0]);
                        }
                        EdgeDistancePack[] sorted = new EdgeDistancePack[nearestEdges.size()];
                        nearestEdges.toArray(sorted);
                        Arrays.sort(sorted);
                        // The overall nearest edge. The first triangle containing it and the
                        // triangle across it are both replaced.
                        TaskHandler edge = sorted[0].edge;

                        // Les deux triangles qui partagent cette arête
                        Iterator it3 = ((TriangleSoup) this.extra).triangles.iterator();
                        Triangle owner = null;
                        while (it3.hasNext()) {
                            Triangle candidate = (Triangle) it3.next();
                            if (candidate.containsEdge(edge)) {
                                owner = candidate;
                                break;
                            }
                        }
                        // Needs a triangle on the other side of the edge; the four-way split uses
                        // vertices from both.
                        Triangle other = ((TriangleSoup) this.extra).findNeighbour(owner, edge);
                        Vector2 ownerVertex = owner.oppositeVertex(edge);
                        Vector2 otherVertex = other.oppositeVertex(edge);

                        ((TriangleSoup) this.extra).triangles.remove(owner);
                        ((TriangleSoup) this.extra).triangles.remove(other);

                        // Remplacer les deux triangles par quatre triangles autour du point
                        Vector2 edgeStart = (Vector2) edge.data;
                        Vector2 edgeEnd = (Vector2) edge.owner;
                        // Each new triangle joins the point to one edge endpoint and one of the
                        // two opposite vertices.
                        Triangle t_1 = new Triangle(edgeStart, ownerVertex, (Vector2) ((List) this.value).get(i));
                        Triangle t_2 = new Triangle(edgeEnd, ownerVertex, (Vector2) ((List) this.value).get(i));
                        Triangle t_3 = new Triangle(edgeStart, otherVertex, (Vector2) ((List) this.value).get(i));
                        Triangle t_4 = new Triangle(edgeEnd, otherVertex, (Vector2) ((List) this.value).get(i));

                        ((TriangleSoup) this.extra).add(t_1);
                        ((TriangleSoup) this.extra).add(t_2);
                        ((TriangleSoup) this.extra).add(t_3);
                        ((TriangleSoup) this.extra).add(t_4);

                        // Legalizes the four outer edges, the ones not touching the new point.
                        legalizeEdge(t_1, new TaskHandler(0, edgeStart, ownerVertex), (Vector2) ((List) this.value).get(i));
                        legalizeEdge(t_2, new TaskHandler(0, edgeEnd, ownerVertex), (Vector2) ((List) this.value).get(i));
                        legalizeEdge(t_3, new TaskHandler(0, edgeStart, otherVertex), (Vector2) ((List) this.value).get(i));
                        legalizeEdge(t_4, new TaskHandler(0, edgeEnd, otherVertex), (Vector2) ((List) this.value).get(i));
                    } else {
                        // Le point se trouve dans le triangle : le découper en trois
                        ((TriangleSoup) this.extra).triangles.remove(found);

                        // Fan of three around the new point, each keeping one side of the old
                        // triangle.
                        Triangle t_1 = new Triangle(found.a, found.b, (Vector2) ((List) this.value).get(i));
                        Triangle t_2 = new Triangle(found.b, found.c, (Vector2) ((List) this.value).get(i));
                        Triangle t_3 = new Triangle(found.c, found.a, (Vector2) ((List) this.value).get(i));

                        // Adding the new triangles into the set of existing triangles
                        ((TriangleSoup) this.extra).add(t_1);
                        ((TriangleSoup) this.extra).add(t_2);
                        ((TriangleSoup) this.extra).add(t_3);

                        // Legalize the new triangles' outer edges, flipping where needed
                        legalizeEdge(t_1, new TaskHandler(0, found.a, found.b), (Vector2) ((List) this.value).get(i));
                        // Each call checks the side opposite the new point against the triangle
                        // beyond it.
                        legalizeEdge(t_2, new TaskHandler(0, found.b, found.c), (Vector2) ((List) this.value).get(i));
                        legalizeEdge(t_3, new TaskHandler(0, found.c, found.a), (Vector2) ((List) this.value).get(i));
                    }
                }

                ((TriangleSoup) this.extra).removeVertex(initTriangle.a);
                ((TriangleSoup) this.extra).removeVertex(initTriangle.b);
                ((TriangleSoup) this.extra).removeVertex(initTriangle.c);
            } else {
                // Thrown inside the try, then passed through the catch unchanged.
                throw new NotEnoughPointsException();
            }
        } catch (Throwable th) {
            // rethrow throws the original throwable as is, whether checked or unchecked, without
            // wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * For kind 5 it lists groups from most to least recently used as {key:count}. Example:
     * "GroupedLinkedMap( {k1:2}, {k2:0} )"; with no groups it gives "GroupedLinkedMap(  )".
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                StringBuilder sb = new StringBuilder();
                sb.append("GroupedLinkedMap( ");

                LinkedEntry head = (LinkedEntry) this.value;
                boolean hasAtLeastOneItem = false;
                LinkedEntry entry = head.next;
                while (!entry.equals(head)) {
                    hasAtLeastOneItem = true;
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList bucket = entry.values;
                    sb.append(bucket != null ? bucket.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                }

                if (hasAtLeastOneItem) {
                    // Removes the trailing ", " left by the last group.
                    sb.delete(sb.length() - 2, sb.length());
                }
                sb.append(" )");
                return sb.toString();

            default:
                return super.toString();
        }
    }

    /**
     * Note the argument order: extra comes before value.
     */
    public TaggedHolder(int kind, Object extra, Object value) {
        this.kind = kind;
        this.extra = extra;
        this.value = value;
    }

    /**
     * Leaves value and extra null; isSet then returns false.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Copies another drawable holder for a new callback. The new drawable comes from the constant
     * state when there is one, otherwise the same instance is reused and re-pointed at the new
     * callback.
     */
    public TaggedHolder(TaggedHolder other, CompoundDrawable visibleCallback) {
        this.kind = 3;
        Drawable source = (Drawable) other.value;
        if (source != null) {
            Drawable.ConstantState constantState = source.getConstantState();
            // newDrawable gives a separate instance sharing constant state, so bounds, level and
            // callback set below do not touch the source.
            Drawable drawable = constantState == null ? source : constantState.newDrawable();
            drawable.setCallback(visibleCallback);
            drawable.setBounds(source.getBounds());
            drawable.setLevel(source.getLevel());
            source = drawable;
        } else {
            source = null;
        }
        this.value = source;
        // The int array is shared by reference with the other holder, not copied.
        this.extra = (int[]) other.extra;
    }

    /**
     * Database helper role: value is the helper and extra the context.
     */
    public TaggedHolder(Context context) {
        kind = 11;
        // Déplacer l'ancienne base du cache vers le dossier des bases de données
        File oldDb = new File(context.getCacheDir(), "saved_wallpaper_images.db");
        File newDb = context.getDatabasePath("saved_wallpaper_images.db");
        if (oldDb.exists()) {
            oldDb.renameTo(newDb);
        }
        // Built after the move, so the helper works with the database directory copy.
        value = new SavedWallpaperDbHelper(context, SavedWallpaperDbHelper.version);
        extra = context;
    }

    /**
     * List-and-callback role; both are stored as given.
     */
    public TaggedHolder(ArrayList list, ItemCallback callback) {
        kind = 8;
        value = list;
        extra = callback;
    }

    /**
     * Triangulation role: value is the point list, extra an empty soup ready for triangulate.
     */
    public TaggedHolder(List list) {
        kind = 0;
        this.value = list;
        this.extra = new TriangleSoup(0);
    }

    /**
     * Type erasure turns the cast into a no-op, so t is thrown unchanged and unchecked. The
     * RuntimeException return type lets callers write throw rethrow(t) so the compiler sees that
     * path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
