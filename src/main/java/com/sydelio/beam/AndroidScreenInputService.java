package com.sydelio.beam;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

import unnamed.ControlChannelHandler;
import unnamed.ControlEventChannel;
import unnamed.ScreenUtils;

/**
 * Remote input for a shared screen, once the user enabled it in the accessibility settings.
 * performAction takes {type: tap|swipe|text|back|home}; points are x, y (and x2, y2 for a swipe)
 * as fractions 0..1 of the screen, so they do not depend on the size the viewer sees.
 */
public final class AndroidScreenInputService extends AccessibilityService {
    public static volatile AndroidScreenInputService instance;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        ControlEventChannel events = ControlChannelHandler.eventChannel;
        if (events != null) {
            events.send("inputAvailabilityChanged", ControlChannelHandler.sharingActive && !ScreenUtils.isLocked(this));
        }
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /** Answers whether the action was carried out; an unknown type or missing point throws. */
    public Object performAction(Map action) {
        Object type = action.get("type");
        if ("back".equals(type)) {
            return performGlobalAction(GLOBAL_ACTION_BACK);
        }
        if ("home".equals(type)) {
            return performGlobalAction(GLOBAL_ACTION_HOME);
        }
        if ("text".equals(type)) {
            Object text = action.get("text");
            AccessibilityNodeInfo node = findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
            if (!(text instanceof String) || node == null || !node.isEditable()) {
                return false;
            }
            CharSequence old = node.getText();
            Bundle arguments = new Bundle();
            arguments.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE,
                    (old == null || node.isShowingHintText() ? "" : old.toString()) + text);
            return node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, arguments);
        }
        boolean swipe = "swipe".equals(type);
        if (!swipe && !"tap".equals(type)) {
            throw new IllegalArgumentException("Unknown input type");
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getSystemService(DisplayManager.class).getDisplay(Display.DEFAULT_DISPLAY).getRealMetrics(metrics);
        Path path = new Path();
        path.moveTo(coordinate(action, "x", metrics.widthPixels), coordinate(action, "y", metrics.heightPixels));
        long duration = 50;
        if (swipe) {
            path.lineTo(coordinate(action, "x2", metrics.widthPixels), coordinate(action, "y2", metrics.heightPixels));
            Object ms = action.get("duration");
            duration = ms instanceof Number ? Math.max(1, Math.min(5000, ((Number) ms).longValue())) : 300;
        }
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, duration)).build();
        return dispatchGesture(gesture, null, null);
    }

    private static float coordinate(Map action, String key, int size) {
        Object value = action.get(key);
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException(key + " is required");
        }
        return (float) Math.max(0, Math.min(size - 1, ((Number) value).doubleValue() * size));
    }

    /**
     * Called when sharing ends: the service switches itself off, so the screen can be controlled
     * again only after the user turns remote control back on.
     */
    public void release() {
        instance = null;
        disableSelf();
    }
}
