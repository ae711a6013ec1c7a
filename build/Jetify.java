import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites support-library references in the given AARs to AndroidX, in place, as Gradle's jetifier does. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        // The three booleans and the null are passed to jetifier's processor factory exactly as
        // listed; createProcessor3 gives them their meaning.
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        for (String name : args) {
            // The result goes to a side file. It replaces the input only after transform2 returns,
            // so a throw leaves the original AAR untouched.
            File in = new File(name), out = new File(name + ".jetified");
            // Each set holds one mapping, so every AAR is transformed and replaced on its own.
            Set<FileMapping> files = new HashSet<>();
            files.add(new FileMapping(in, out));
            processor.transform2(files, true, false);
            // File.renameTo reports failure by returning false rather than throwing, so the check
            // is needed to stop a silent no-op.
            if (!out.renameTo(in)) throw new IllegalStateException("cannot replace " + in);
        }
    }
}
