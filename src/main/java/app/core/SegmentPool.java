/*
 * A bounded pool of ChunkWriter segments combined with a queue from producer to consumer. A
 * producer takes a free segment with obtain, fills it and queues it with writeTo; the consumer
 * gets it with take and returns it through recycle. pooledLock guards the free list and readyLock
 * guards the ready list, and each lock is also the monitor for waiting on its list. close sets the
 * volatile flag and wakes every waiter, so blocked calls end with PoolClosedException.
 */
package app.core;

import androidx.annotation.NonNull;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SegmentPool implements SegmentSource, SegmentSink, ChannelResponse {
    public final int maxCount;
    public final int bufferSize;
    public final Object pooledLock = new Object();
    public final Object readyLock = new Object();
    public ChunkWriter pooledHead;
    public ChunkWriter pooledTail;
    public ChunkWriter cachedHead;
    public ChunkWriter readyHead;
    public ChunkWriter readyTail;
    public volatile boolean closed;

    public int allocatedCount;

    // Minimums apply: a buffer size below 8192 becomes 8192 and a count below 64 becomes 64, so
    // (10, 4096) gives up to 64 segments of 8192 bytes each.
    public SegmentPool(int maxCount, int bufferSize) {
        if (bufferSize < 8192) {
            bufferSize = 8192;
        }

        if (maxCount < 64) {
            maxCount = 64;
        }

        this.maxCount = maxCount;
        this.bufferSize = bufferSize;
    }

    @Override
    @NonNull
    public ChunkWriter obtain() throws PoolClosedException, InterruptedException {
        synchronized (pooledLock) {
            if (closed) {
                throw new PoolClosedException("obtain");
            }

            ChunkWriter segment = pooledHead;
            if (segment == null) {
                // allocatedCount only grows, so at most maxCount segments are ever created; after
                // that, callers must wait for recycle.
                if (allocatedCount < maxCount) {
                    allocatedCount += 1;
                    return new ChunkWriter(bufferSize);
                } else {
                    do {
                        // Waiting inside a loop rechecks closed and the free list after every
                        // wake-up, so a wake-up that finds the list empty goes back to waiting.
                        pooledLock.wait();

                        if (closed) {
                            throw new PoolClosedException("obtain");
                        }

                        segment = pooledHead;
                    } while (segment == null);
                }
            }

            pooledHead = segment.next;
            // When the last free segment is removed, the tail is cleared as well, so recycle
            // starts a new list.
            if (segment == pooledTail) {
                pooledTail = null;
            }
            // Unlinking the segment keeps the caller's segment from still pointing into the free
            // list.
            segment.next = null;

            return segment;
        }
    }

    @Override
    public void recycle(@NonNull ChunkWriter segment) {
        synchronized (pooledLock) {
            if (pooledTail == null) {
                pooledHead = segment;
                pooledTail = segment;
            } else {
                pooledTail.next = segment;
                pooledTail = segment;
            }
            // One segment was added, so one waiting obtain is woken.
            pooledLock.notify();
        }
    }

    @Override
    public void writeTo(@NonNull ChunkWriter segment) {
        synchronized (readyLock) {
            if (readyTail == null) {
                readyTail = segment;
                readyHead = segment;
                // A notify is needed only when the list goes from empty to non-empty, because take
                // waits only while readyHead is null.
                readyLock.notify();
            } else {
                readyTail.next = segment;
                readyTail = segment;
            }
        }
    }

    @Override
    @NonNull
    public ChunkWriter take() throws PoolClosedException, InterruptedException {
        // cachedHead is read and written outside any lock, so take depends on being called from
        // one consumer thread only.
        ChunkWriter segment = cachedHead;
        if (segment != null) {
            cachedHead = segment.next;
            segment.next = null;
            return segment;
        } else {
            synchronized (readyLock) {
                while (true) {
                    segment = readyHead;
                    if (segment == null) {
                        // closed is checked only when nothing is ready, so segments already queued
                        // are still handed out after close.
                        if (closed) {
                            throw new PoolClosedException("read");
                        }

                        readyLock.wait();
                    } else {
                        break;
                    }
                }

                // The whole ready chain is taken at once: the first segment is returned and the
                // rest are cached, so three queued segments take one lock for three take calls.
                cachedHead = segment.next;
                readyTail = null;
                readyHead = null;
                segment.next = null;

                return segment;
            }
        }
    }

    public void close() {
        // The flag is set before waking waiters, so each woken thread sees it when it rechecks.
        closed = true;
        synchronized (pooledLock) {
            pooledLock.notifyAll();
        }

        synchronized (readyLock) {
            readyLock.notifyAll();
        }
    }
}
