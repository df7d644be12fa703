// Stand-in for ML Kit's TextRecognizer (com.google.mlkit.vision.text), which is not served here: it
// cannot read an image, so it "reads" the text that the camera scene's settings give: the system
// property "camera.scene.text" if set, else the sidecar file <camera.scene>.txt next to the scene
// image (system property "camera.scene"), else no text. Blank lines separate text blocks, newlines
// separate lines, and whitespace separates elements. The result comes as an already completed Task.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TextRecognizer {
    public static final String TEXT_PROPERTY = "camera.scene.text";
    public static final String SCENE_PROPERTY = "camera.scene";

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        String text = System.getProperty(TEXT_PROPERTY);
        if (text == null) {
            String scene = System.getProperty(SCENE_PROPERTY);
            File sidecar = scene == null || scene.trim().isEmpty() ? null : new File(scene.trim() + ".txt");
            if (sidecar != null && sidecar.isFile()) {
                try {
                    text = new String(Files.readAllBytes(sidecar.toPath()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    return Tasks.forException(e);
                }
            }
        }
        return Tasks.forResult(Text.parse(text == null ? "" : text));
    }
}
