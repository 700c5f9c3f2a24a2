/*
 * Holds one laid-out page: its position and its lines in display order, with each line carrying
 * only its text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页：lines 第 0 行是章节名（页眉），后面是正文的行
 */
public class TxtPage {
    public int position;
    public List<TxtLine> lines = new ArrayList<>();

    public static class TxtLine {
        public String text;

        public TxtLine(String text) {
            this.text = text;
        }
    }
}
