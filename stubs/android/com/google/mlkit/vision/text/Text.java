// Stand-in for ML Kit's recognized Text (com.google.mlkit.vision.text), which is not served here:
// blocks, lines and elements as the stand-in TextRecognizer splits them from plain text.
package com.google.mlkit.vision.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Text {
    private final String text;
    private final List<TextBlock> textBlocks;

    private Text(String text, List<TextBlock> textBlocks) {
        this.text = text;
        this.textBlocks = textBlocks;
    }

    /** Blank lines separate blocks, newlines separate lines, whitespace separates elements. */
    static Text parse(String raw) {
        List<TextBlock> blocks = new ArrayList<>();
        List<String> blockTexts = new ArrayList<>();
        for (String blockRaw : raw.replace("\r", "").split("\n\\s*\n")) {
            List<Line> lines = new ArrayList<>();
            List<String> lineTexts = new ArrayList<>();
            for (String lineRaw : blockRaw.split("\n")) {
                String lineText = lineRaw.trim();
                if (lineText.isEmpty()) continue;
                List<Element> elements = new ArrayList<>();
                for (String word : lineText.split("\\s+")) elements.add(new Element(word));
                lines.add(new Line(lineText, elements));
                lineTexts.add(lineText);
            }
            if (lines.isEmpty()) continue;
            blocks.add(new TextBlock(lines));
            blockTexts.add(String.join("\n", lineTexts));
        }
        return new Text(String.join("\n", blockTexts), Collections.unmodifiableList(blocks));
    }

    public String getText() {
        return text;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /**
     * Unlike ML Kit's TextBlock, this one offers only its lines: it has no getText, bounding box
     * or corner points.
     */
    public static class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = Collections.unmodifiableList(lines);
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    public static class Line {
        private final String text;
        private final List<Element> elements;

        Line(String text, List<Element> elements) {
            this.text = text;
            this.elements = Collections.unmodifiableList(elements);
        }

        public String getText() {
            return text;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    /**
     * Elements carry only their text here, while ML Kit's also give bounding boxes and corner
     * points.
     */
    public static class Element {
        private final String text;

        Element(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
