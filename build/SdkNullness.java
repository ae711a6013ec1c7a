import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * android-all marks findViewById @android.annotation.Nullable, which the SDK's android.jar leaves to the caller
 * (Kotlin sees a platform type there), while other members keep their nullness. This writes copies of the view
 * holders' classes without that one annotation, with their nested classes (kotlinc looks for those beside the
 * outer class), for kotlinc's class path only.
 * Args: <android-all jar> <output dir>
 */
public class SdkNullness {
    public static void main(String[] args) throws Exception {
        // These four classes declare the findViewById that kotlinc resolves through the view
        // holders.
        String[] owners = {"android/view/View", "android/app/Activity", "android/app/Dialog", "android/view/Window"};
        try (JarFile jar = new JarFile(args[0])) {
            for (String owner : owners) {
                ClassNode node = new ClassNode();
                try (InputStream in = jar.getInputStream(jar.getEntry(owner + ".class"))) {
                    // Flags 0 keep debug info and the stack map frames as read, since no method
                    // body is touched.
                    new ClassReader(in).accept(node, 0);
                }
                for (MethodNode m : node.methods) {
                    List<AnnotationNode> invisible = m.invisibleAnnotations;
                    // invisibleAnnotations is null when a method carries none. Only findViewById
                    // loses its annotation; every other member keeps its nullness.
                    if (m.name.equals("findViewById") && invisible != null) {
                        invisible.removeIf(a -> a.desc.equals("Landroid/annotation/Nullable;"));
                    }
                }
                // No COMPUTE_FRAMES or COMPUTE_MAXS: only annotations change, so the frames and
                // max sizes read in stay valid, and nothing needs loading to merge frames.
                ClassWriter writer = new ClassWriter(0);
                node.accept(writer);
                File out = new File(args[1], owner + ".class");
                // Creates the package directories, such as android/view, which the nested class
                // copies below also rely on.
                out.getParentFile().mkdirs();
                Files.write(out.toPath(), writer.toByteArray());
            }
            for (JarEntry e : Collections.list(jar.entries())) {
                for (String owner : owners) {
                    // The "$" right after the name picks only classes nested in an owner:
                    // "android/view/View$OnClickListener" matches, "android/view/ViewGroup" does
                    // not.
                    if (!e.getName().startsWith(owner + "$")) continue;
                    try (InputStream in = jar.getInputStream(e)) {
                        // Nested classes are copied byte for byte. REPLACE_EXISTING lets a rerun
                        // overwrite the files of an earlier one.
                        Files.copy(in, new File(args[1], e.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }
}
