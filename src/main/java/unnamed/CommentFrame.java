/*
 * Value object for a COMM frame that holds language, description and text, with equality, hashing
 * and a readable form built from those three fields. Language and description must be non-null for
 * equals to work, while text may be null.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame
extends FrameBase {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || CommentFrame.class != object.getClass()) {
            return false;
        }
        CommentFrame commentFrame = (CommentFrame)object;
        return this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text);
    }

    @Override
    public final int hashCode() {
        // Folds language and then description into 527 with multiplier 31, then adds the text
        // hash, which is 0 when text is null.
        int n = HashUtil.combine(HashUtil.combine(527, this.language, 31), this.description, 31);
        String string = this.text;
        int n2 = string != null ? string.hashCode() : 0;
        return n + n2;
    }

    @Override
    public final String toString() {
        // Prints the frame id followed by the three fields.
        return new StringBuilder(this.id).append(": language=").append(this.language).append(", description=").append(this.description).append(", text=").append(this.text).toString();
    }
}
