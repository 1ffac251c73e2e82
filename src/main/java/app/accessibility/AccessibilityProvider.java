/*
 * Answers node, focus and action requests for virtual child views by delegating to a
 * VirtualViewHelper host, which holds the per-id node info and the current focus ids. Node lookups
 * wrap a copy of the host's node info in a NodeInfo. Focus lookups read the host's accessibility
 * or input focus id, where Integer.MIN_VALUE means no view has focus. Action requests either go to
 * the host View itself for id -1, or update the host's focus fields, invalidate the view and send
 * accessibility events.
 */
package app.accessibility;

import compat.ContentCommitter;

import nodeinfo.NodeInfo;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.WeakHashMap;

import app.cache.CacheDelegate;

public final class AccessibilityProvider extends CacheDelegate {
    /**
     * Source of node info and owner of the accessibility and input focus ids that the methods
     * below read and write.
     */
    public final VirtualViewHelper host;

    public AccessibilityProvider(VirtualViewHelper host) {
        super(8);
        this.host = host;
    }

    @Override
    public final NodeInfo getSlot(int virtualViewId) {
        // AccessibilityNodeInfo.obtain(node) returns an instance initialised from the host's node,
        // so the NodeInfo wrapper does not hold the host's own object.
        AccessibilityNodeInfo node = this.host.obtainNodeInfo(virtualViewId).info;
        return new NodeInfo(AccessibilityNodeInfo.obtain(node));
    }

    @Override
    public final NodeInfo getSpareSlot(int focusType) {
        VirtualViewHelper eventHelper = this.host;
        int virtualId;
        // Focus type 2 is accessibility focus, anything else is input focus
        if (focusType == 2) {
            virtualId = eventHelper.accessibilityFocusedId;
        } else {
            virtualId = eventHelper.inputFocusedId;
        }
        // Integer.MIN_VALUE is the no-focus sentinel; e.g. when nothing holds accessibility focus,
        // focusType 2 returns null instead of looking up a node.
        if (virtualId == Integer.MIN_VALUE) {
            return null;
        }
        return getSlot(virtualId);
    }

    @Override
    public final boolean onExtraCommand(int scanCode, int protocolType, Bundle args) {
        VirtualViewHelper eventHelper = this.host;
        View rootView = eventHelper.hostView;
        boolean handled;

        // Id -1 targets the host view itself, which performs the action through the platform View;
        // any other id is a virtual child handled by the helper.
        if (scanCode != -1) {
            handled = true;
            // Actions: 1 focus, 2 clear focus, 64 accessibility focus, 128 clear accessibility focus
            if (protocolType != 1) {
                if (protocolType != 2) {
                    if (protocolType != 64) {
                        if (protocolType != 128) {
                            // Any other action goes to the helper's custom handler, and its result
                            // is returned as is, bypassing the handled flag.
                            return eventHelper.performCustomAction(scanCode, protocolType, args);
                        }
                        // Clearing succeeds only if this id holds accessibility focus; 65536 is
                        // the platform's accessibility-focus-cleared event type.
                        if (eventHelper.accessibilityFocusedId == scanCode) {
                            eventHelper.accessibilityFocusedId = Integer.MIN_VALUE;
                            rootView.invalidate();
                            eventHelper.sendEvent(scanCode, 65536);
                        } else {
                            handled = false;
                        }
                    } else {
                        AccessibilityManager manager = eventHelper.accessibilityManager;
                        // Accessibility focus is granted only while accessibility and touch
                        // exploration are both on; otherwise the action reports false.
                        if (manager.isEnabled() && manager.isTouchExplorationEnabled()) {
                            int focusedId = eventHelper.accessibilityFocusedId;
                            if (focusedId != scanCode) {
                                // The previous holder is cleared and notified before the new id is
                                // set, so at most one virtual view holds focus; e.g. with 3
                                // focused and 7 requested, 3 gets 65536, then 7 gets 32768 and
                                // true is returned.
                                if (focusedId != Integer.MIN_VALUE) {
                                    eventHelper.accessibilityFocusedId = Integer.MIN_VALUE;
                                    eventHelper.hostView.invalidate();
                                    eventHelper.sendEvent(focusedId, 65536);
                                }
                                eventHelper.accessibilityFocusedId = scanCode;
                                rootView.invalidate();
                                eventHelper.sendEvent(scanCode, 32768);
                            } else {
                                // Requesting focus for the id that already holds it changes
                                // nothing and returns false.
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    }
                } else {
                    handled = eventHelper.clearFocus(scanCode);
                }
            } else {
                handled = eventHelper.requestFocus(scanCode);
            }
        } else {
            WeakHashMap map = ContentCommitter.viewRegistry;
            handled = rootView.performAccessibilityAction(protocolType, args);
        }
        return handled;
    }
}
