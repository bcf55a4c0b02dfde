/*
 * Abstract builder that starts from a WindowInsetsCompat and copies its bounding rects for each of
 * ten type bits, 1 through 512. Callers store insets per type mask with setInsets; applyInsets
 * then hands the stored values to the setters, which subclasses implement along with build. Slots
 * in every ten-element array are reached through TypeMasks.indexOf of a single bit.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class WindowInsetsBuilder {
    public final WindowInsetsCompat insets;
    /**
     * Null until the first setInsets, so applyInsets does nothing when no insets were set.
     */
    public Insets[] insetsByType;
    /**
     * Holds the getBoundingRects result for each type slot, filled once by loadRects during
     * construction.
     */
    public final Rect[][] systemGestureRects = new Rect[10][];
    /**
     * Holds the getBoundingRectsIgnoringVisibility result for each type slot, except bit 8, whose
     * slot stays null.
     */
    public final Rect[][] tappableElementRects = new Rect[10][];

    public WindowInsetsBuilder() {
        // The default constructor still runs loadRects, here on an empty WindowInsetsCompat.
        this(new WindowInsetsCompat());
    }

    public abstract WindowInsetsCompat build();

    public abstract void setStableInsets(Insets insets);

    public abstract void setSystemWindowInsets(Insets insets);

    public WindowInsetsBuilder(WindowInsetsCompat windowInsetsCompat) {
        this.insets = windowInsetsCompat;
        loadRects(windowInsetsCompat);
    }

    public final void applyInsets() {
        Insets[] insetsArr = this.insetsByType;
        if (insetsArr != null) {
            Insets insets = insetsArr[0];
            Insets insets2 = insetsArr[1];
            // Unset slots 0 and 1 fall back to the current insets of types 2 and 1 before being
            // combined by Insets.max.
            if (insets2 == null) {
                insets2 = this.insets.impl.getInsets(2);
            }
            if (insets == null) {
                insets = this.insets.impl.getInsets(1);
            }
            // For example, if slot 1 holds insets with top 24 and slot 0 is unset, slot 0 takes
            // the current type-1 insets before Insets.max combines them.
            setSystemWindowInsets(Insets.max(insets, insets2));
            // Gesture, mandatory gesture and tappable insets go to their setters only when
            // explicitly stored; otherwise those setters are not called.
            Insets insets3 = this.insetsByType[TypeMasks.indexOf(16)];
            if (insets3 != null) {
                setSystemGestureInsets(insets3);
            }
            Insets insets4 = this.insetsByType[TypeMasks.indexOf(32)];
            if (insets4 != null) {
                setMandatorySystemGestureInsets(insets4);
            }
            Insets insets5 = this.insetsByType[TypeMasks.indexOf(64)];
            if (insets5 != null) {
                setTappableElementInsets(insets5);
            }
        }
    }

    public void loadRects(WindowInsetsCompat windowInsetsCompat) {
        // Doubling i from 1 visits the ten single bits 1, 2, 4 and so on up to 512, one per array
        // slot.
        for (int i = 1; i <= 512; i <<= 1) {
            List list = windowInsetsCompat.impl.getBoundingRects(i);
            int index = TypeMasks.indexOf(i);
            this.systemGestureRects[index] = (Rect[]) list.toArray(new Rect[list.size()]);
            if (i != 8) {
                List list2 = windowInsetsCompat.impl.getBoundingRectsIgnoringVisibility(i);
                this.tappableElementRects[index] = (Rect[]) list2.toArray(new Rect[list2.size()]);
            }
        }
    }

    /**
     * Every bit set in the mask gets the same insets. For example, mask 16|64 fills both of those
     * slots, mask 0 only allocates the array, and bits above 512 are ignored.
     */
    public void setInsets(int i, Insets insets) {
        if (this.insetsByType == null) {
            this.insetsByType = new Insets[10];
        }
        for (int i2 = 1; i2 <= 512; i2 <<= 1) {
            if ((i & i2) != 0) {
                this.insetsByType[TypeMasks.indexOf(i2)] = insets;
            }
        }
    }

    /**
     * The three setters below do nothing by default, so a subclass that skips them drops those
     * values in applyInsets.
     */
    public void setTappableElementInsets(Insets insets) {
    }

    public void setMandatorySystemGestureInsets(Insets insets) {
    }

    public void setSystemGestureInsets(Insets insets) {
    }
}
