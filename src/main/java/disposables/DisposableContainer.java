/*
 * Holds a group of Disposable resources so they can be released together. It has two storage
 * strategies chosen by kind: 0 keeps them in an ObjectSet hash table, and any other value keeps
 * them in a LinkedList. add, remove and dispose first check the volatile disposed flag without
 * locking, then check again inside synchronized(this), so the already-disposed case skips the lock
 * while racing calls still agree. Once disposed, the container stays disposed: resources is
 * nulled, later adds dispose their argument at once, and removes report false.
 */
package disposables;

import actions.ThrowingAction;

import com.android.billingclient.api.p_2;

import errors.ExceptionHelper;

import exceptions.CompositeException;

import hashing.ObjectSet;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DisposableContainer implements Disposable {
    public final int kind;
    /**
     * Written only inside synchronized blocks but read outside them; volatile makes the unlocked
     * check see the latest write.
     */
    public volatile boolean disposed;
    /**
     * An ObjectSet when kind is 0, otherwise a LinkedList. It is created lazily on the first add,
     * and is null before that and after dispose.
     */
    public Object resources;

    public DisposableContainer(int k) {
        this.kind = k;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                if (!this.disposed) {
                    ObjectSet objectSet;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        // The flag and storage are swapped out under the lock, but children are
                        // disposed only after the lock is released, so no child's dispose runs
                        // while this monitor is held.
                        this.disposed = true;
                        objectSet = (ObjectSet) this.resources;
                        this.resources = null;
                    }
                    if (objectSet != null) {
                        List<Throwable> list = null;
                        Object[] objArr = (Object[]) objectSet.table;
                        // The table includes empty slots; the instanceof check skips them along
                        // with anything that is not a Disposable.
                        for (Object value : objArr) {
                            if (value instanceof Disposable) {
                                try {
                                    ((Disposable) value).dispose();
                                } catch (Throwable th) {
                                    p_2.X(th);
                                    // One child's failure does not stop the rest; every throwable
                                    // is collected and raised only after the loop.
                                    if (list == null) {
                                        list = new ArrayList();
                                    }
                                    list.add(th);
                                }
                            }
                        }
                        if (list != null) {
                            // A single failure is rethrown through ExceptionHelper.wrapOrThrow,
                            // while two or more are wrapped together in a CompositeException.
                            if (list.size() != 1) {
                                throw new CompositeException(list);
                            }
                            throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
                        }
                    }
                }
                break;
            default:
                if (!this.disposed) {
                    LinkedList linkedList;
                    synchronized (this) {
                        if (this.disposed) {
                            return;
                        }
                        this.disposed = true;
                        linkedList = (LinkedList) this.resources;
                        this.resources = null;
                    }
                    if (linkedList != null) {
                        List<Throwable> list = null;
                        for (Disposable disposable : (List<Disposable>) linkedList) {
                            try {
                                disposable.dispose();
                            } catch (Throwable th) {
                                p_2.X(th);
                                if (list == null) {
                                    list = new ArrayList();
                                }
                                list.add(th);
                            }
                        }
                        if (list != null) {
                            if (list.size() != 1) {
                                throw new CompositeException(list);
                            }
                            throw ExceptionHelper.wrapOrThrow((Throwable) list.get(0));
                        }
                    }
                }
                break;
        }
    }

    public final boolean add(Disposable disposable) {
        switch (this.kind) {
            case 0:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            ObjectSet objectSet = (ObjectSet) this.resources;
                            if (objectSet == null) {
                                objectSet = new ObjectSet();
                                // smallest power of two above 15
                                int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                                // 1 << 32 - n parses as 1 << (32 - n), and
                                // numberOfLeadingZeros(15) is 28, so capacity is 16; the mask is
                                // therefore 15 and the threshold 12, the 75% fill level.
                                objectSet.mask = capacity - 1;
                                objectSet.threshold = (int) (capacity * 0.75f);
                                objectSet.table = new Object[capacity];
                                this.resources = objectSet;
                            }
                            objectSet.add(disposable);
                            return true;
                        }
                    }
                }
                // Reached only when the container is already disposed: the argument is released
                // immediately and false is returned, so a refused resource is not left alive.
                disposable.dispose();
                break;
            default:
                if (!this.disposed) {
                    synchronized (this) {
                        if (!this.disposed) {
                            LinkedList linkedList = (LinkedList) this.resources;
                            if (linkedList == null) {
                                linkedList = new LinkedList();
                                this.resources = linkedList;
                            }
                            linkedList.add(disposable);
                            return true;
                        }
                    }
                }
                disposable.dispose();
                break;
        }
        return false;
    }

    public final boolean remove(Disposable disposable) {
        switch (this.kind) {
            case 0:
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    ObjectSet objectSet = (ObjectSet) this.resources;
                    boolean zRemoveAt = false;
                    if (objectSet != null) {
                        Object[] objArr = (Object[]) objectSet.table;
                        int i = objectSet.mask;
                        // open addressing with linear probing
                        int iHashCode = disposable.hashCode() * (-1640531527);
                        int i2 = (iHashCode ^ (iHashCode >>> 16)) & i;
                        Object obj = objArr[i2];
                        // An empty home slot means the item is absent. Otherwise, slots are probed
                        // one step at a time, wrapping through the mask, until a match or an empty
                        // slot ends the search.
                        if (obj != null) {
                            if (obj.equals(disposable)) {
                                // removeAt receives the matched slot index together with the mask
                                // and the table.
                                objectSet.removeAt(i2, i, objArr);
                            } else {
                                Object obj2;
                                do {
                                    i2 = (i2 + 1) & i;
                                    obj2 = objArr[i2];
                                    if (obj2 == null) {
                                        return false;
                                    }
                                } while (!obj2.equals(disposable));
                                objectSet.removeAt(i2, i, objArr);
                            }
                            zRemoveAt = true;
                        }
                    }
                    return zRemoveAt;
                }
            default:
                if (this.disposed) {
                    return false;
                }
                synchronized (this) {
                    if (this.disposed) {
                        return false;
                    }
                    LinkedList linkedList = (LinkedList) this.resources;
                    // LinkedList.remove drops the first element equal to the argument and reports
                    // whether one was found.
                    return linkedList != null && linkedList.remove(disposable);
                }
        }
    }

    public final boolean removeAndDispose(Disposable disposable) {
        switch (this.kind) {
            case 0:
                // The item is disposed only when remove found it, so anything never added, or
                // offered after disposal, is left alone.
                if (remove(disposable)) {
                    disposable.dispose();
                    return true;
                }
                return false;
            default:
                if (remove(disposable)) {
                    ((ThrowingAction) disposable).dispose();
                    return true;
                }
                return false;
        }
    }
}
