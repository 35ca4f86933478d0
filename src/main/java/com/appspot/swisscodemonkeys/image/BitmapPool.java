/*
 * Singleton pool that hands out mutable ARGB_8888 bitmaps of a requested size. It reuses released
 * bitmaps, which it holds only by soft references so the garbage collector can still reclaim them.
 * Callers obtain a bitmap with obtainBitmap or copy, draw into it through getCanvas, which caches
 * one Canvas per bitmap, and give it back with releaseBitmap. When a fresh allocation runs out of
 * memory, every pooled bitmap is recycled and allocation is retried after garbage collections.
 * Every public instance method synchronizes on the pool, so pool and caches are only touched under
 * that lock.
 */
package com.appspot.swisscodemonkeys.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class BitmapPool
{

    /**
     * Keys are held weakly and values are weak references, so an entry keeps neither the bitmap
     * nor its canvas alive; a cleared canvas is simply rebuilt on the next lookup.
     */
    private final Map<Bitmap, WeakReference<Canvas>> canvasCache =
            new WeakHashMap<Bitmap, WeakReference<Canvas>>();
    private final Map<Bitmap, WeakReference<BitmapShader>> shaderCache =
            new WeakHashMap<Bitmap, WeakReference<BitmapShader>>();
    /**
     * Released bitmaps waiting for reuse; entries whose referent was cleared or recycled are
     * pruned lazily while obtainPooledBitmap scans.
     */
    private final List<SoftReference<Bitmap>> pool = new ArrayList<SoftReference<Bitmap>>();
    private final ReferenceQueue<Bitmap> referenceQueue = new ReferenceQueue<Bitmap>();
    private final Map<Bitmap, Object> bitmapOwners = new WeakHashMap<Bitmap, Object>();
    /**
     * Pool hits, fresh allocations and accepted releases; this class only ever increments them.
     */
    private int reuseCount;
    private int createCount;
    private int recycleCount;
    private final Paint paint = new Paint();
    private final Paint filterPaint = new Paint();
    private final List<SoftReference<int[]>> intArrayPool;

    private BitmapPool()
    {
        filterPaint.setFilterBitmap(true);
        intArrayPool = new LinkedList<SoftReference<int[]>>();
    }


    /**
     * Reuse needs an exact match on width, height and config, and the match is removed so no two
     * callers get the same bitmap. Stale entries are dropped as the scan passes them, and i--
     * keeps the element that shifts into slot i from being skipped. Without a match it allocates a
     * new bitmap, falling back to createBitmapAfterGc on OutOfMemoryError.
     */
    private synchronized Bitmap obtainPooledBitmap(int width, int height, Bitmap.Config config)
    {
        Bitmap b;
        for (int i = 0; i < pool.size(); i++)
        {
            b = pool.get(i).get();
            if (b == null || b.isRecycled())
            {
                pool.remove(i);
                i--;
            }
            else
            {
                if (b.getWidth() == width && b.getHeight() == height && b.getConfig() == config)
                {
                    pool.remove(i);
                    reuseCount++;
                    return b;
                }
            }
        }

        try
        {
            // Counted before the allocation, so an attempt that throws is counted too.
            createCount++;
            b = Bitmap.createBitmap(width, height, config);
            return b;
        }
        catch (OutOfMemoryError e)
        {
            b = createBitmapAfterGc(width, height, config);
            return b;
        }

    }

    private static BitmapPool instance;
    

    /**
     * Created lazily on the first call; the static lock ensures that concurrent first calls build
     * only one instance.
     */
    public static synchronized BitmapPool getInstance()
    {
        if (instance == null)
        {
            instance = new BitmapPool();
        }
        return instance;
    }

    /**
     * Last-resort allocation: it frees all pooled pixels and empties the pool, makes up to three
     * attempts that each follow a System.gc(), then makes one final attempt whose OutOfMemoryError
     * reaches the caller. Its only caller is synchronized, so it runs under the pool's lock.
     */
    private Bitmap createBitmapAfterGc(int width, int height, Bitmap.Config config)
    {
        pool.size();
        for (SoftReference<Bitmap> r : pool)
        {
            // A failure while recycling one bitmap must not stop the rest from being freed.
            try
            {
                Bitmap b = r.get();
                if (b != null)
                {
                    b.recycle();
                }
            }
            catch (Throwable e)
            {
            }
        }
        pool.clear();
        for (int t = 0; t < 3; t++)
        {
            // The outer catch absorbs an OutOfMemoryError thrown by the array allocation below, so
            // the loop still goes on to its next attempt.
            try
            {
                try
                {
                    System.gc();
                    return Bitmap.createBitmap(width, height, config);
                }
                catch (OutOfMemoryError nem)
                {
                    // allocating a large array makes the heap grow before the next attempt
                    int[] dummy = new int[width * height];
                    System.gc();
                }
            }
            catch (OutOfMemoryError e)
            {
            }
        }

        System.gc();
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Draws src at the origin onto a pooled ARGB_8888 bitmap of the same size, so the copy is
     * mutable and in that config whatever config src had.
     */
    private synchronized Bitmap duplicate(Bitmap src)
    {
        Bitmap result = obtainPooledBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = getCanvas(result);
        canvas.drawBitmap(src, 0, 0, paint);
        return result;
    }

    public final synchronized Bitmap obtainBitmap(int width, int height)
    {

        return obtainPooledBitmap(width, height, Bitmap.Config.ARGB_8888);
    }




    /**
     * Returns the canvas cached for bmp, or creates one and caches it when there is none or its
     * weak reference was cleared.
     */
    public final synchronized Canvas getCanvas(Bitmap bmp)
    {
        WeakReference<Canvas> r = canvasCache.get(bmp);
        Canvas canvas = null;
        if (r != null)
        {
            canvas = r.get();
        }
        if (canvas == null)
        {
            canvas = new Canvas(bmp);
            canvasCache.put(bmp, new WeakReference<Canvas>(canvas));
        }
        return canvas;
    }

    public final synchronized Bitmap copy(Bitmap src)
    {
        return duplicate(src);
    }

    

    /**
     * Immutable bitmaps are refused because a Canvas cannot draw into them, and recycled ones
     * because they have no pixels. Above 40 entries the whole pool is dropped before adding, which
     * bounds its size. A bitmap that is already pooled is not added again, so two releases cannot
     * later hand it to two callers.
     */
    public final synchronized void releaseBitmap(Bitmap bitmap)
    {
        if (!bitmap.isMutable() || bitmap.isRecycled())
        {
            return;
        }

        if (pool.size() > 40)
        {
            pool.clear();
        }

        SoftReference<Bitmap> r = new SoftReference<Bitmap>(bitmap);
        // SoftReference compares by identity, so look for the bitmap itself
        boolean pooled = false;
        for (SoftReference<Bitmap> ref : pool)
        {
            if (ref.get() == bitmap)
            {
                pooled = true;
                break;
            }
        }
        if (!pooled)
        {
            recycleCount++;
            pool.add(r);
        }
    }
}
