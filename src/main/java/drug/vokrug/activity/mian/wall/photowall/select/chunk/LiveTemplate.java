/*
 * Holds a serializable template entry made of an id, a numeric type and a Param payload that is
 * either a Text or a Sticker, each reporting its own type constant through getType. The outer type
 * field is set by the constructor separately from param.getType(), and nothing here checks that
 * they agree. getTextWithSmiles turns a Text payload into a CharSequence with smiles rendered.
 */
package drug.vokrug.activity.mian.wall.photowall.select.chunk;

import android.content.Context;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;

import java.io.Serializable;

public class LiveTemplate implements Serializable {
    public static final int TYPE_USER_INPUT = 0;
    public static final int TYPE_TEMPLATE = 1;
    public static final int TYPE_STICKER = 2;

    public long id;
    public long type;

    public Param param;

    public LiveTemplate(long id, long type, Param param) {
        this.id = id;
        this.type = type;
        this.param = param;
    }

    /**
     * Reads t.text directly, so t must be non-null; the text is rendered by MessageBuilder using
     * the SMILES build type.
     */
    public static CharSequence getTextWithSmiles(Text t, Context c) {
        return MessageBuilder.build(c, t.text, IRichTextInteractor.BuildType.SMILES);
    }

    public abstract static class Param implements Serializable {
        public abstract int getType();
    }

    public static class Text extends Param {
        public String text;

        /**
         * Goes through setText so that both ways of setting the text assign the same field.
         */
        public Text(String text) {
            this.setText(text);
        }

        /**
         * Leaves text null, so toString then prints text='null'.
         */
        public Text() {
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public int getType() {
            // A Text payload always reports TYPE_TEMPLATE (1), never TYPE_USER_INPUT.
            return TYPE_TEMPLATE;
        }

        @Override
        public String toString() {
            return "Text{" +
                    "text='" + text + '\'' +
                    '}';
        }
    }

    public static class Sticker extends Param {
        public long stickerId;

        public Sticker(long stickerId) {
            this.stickerId = stickerId;
        }

        /**
         * Leaves stickerId at 0 until it is assigned.
         */
        public Sticker() {
        }

        @Override
        public int getType() {
            return TYPE_STICKER;
        }

        @Override
        public String toString() {
            return "Sticker{" +
                    "stickerId=" + stickerId +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Nests the payload's own toString, e.g. LiveTemplate{id=5, type=2,
        // param=Sticker{stickerId=7}}.
        return "LiveTemplate{" +
                "id=" + id +
                ", type=" + type +
                ", param=" + param +
                '}';
    }
}
