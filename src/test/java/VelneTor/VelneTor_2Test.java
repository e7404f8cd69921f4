/*
 * Runs the VelneTor_2 component's MIMOGaussian through its three calling forms (varargs returning
 * Object[], an output array, and output and input lists) and through main, then checks each result
 * against closed-form Gaussian values. Other tests check where the M-file comes from: a folder
 * path, or options that name only an extract folder. The last two tests check that
 * disposeAllInstances makes later calls on existing components fail, and that an Octave error
 * arrives as an MWException carrying Octave's text.
 */
package VelneTor;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The component's calls, main, where its M-code comes from, disposal and Octave's errors. */
public class VelneTor_2Test {
    /**
     * A shared 1x1 input that the tests only read.
     */
    private static final double[][] sOne = {{1}};

    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    /**
     * Fails with a ClassCastException unless the output is a double[][]. It then compares the row
     * count and each row within 1e-12.
     */
    private static void assertMatrix(double[][] expected, Object actual) {
        double[][] rows = (double[][]) actual;
        assertEquals(expected.length, rows.length);
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], rows[i], 1e-12);
        }
    }

    @Test
    public void varargsCallDefaultsWidthAndWeights() throws Exception {
        Object[] out = new VelneTor_2().MIMOGaussian(1, new double[][] {{0, 0}, {3, 4}}, new double[] {0, 0});
        // The point (3,4) lies 25 = 3²+4² from the centre (0,0) in squared distance, and the
        // expected exp(-12.5) is exp(-25/2).
        assertMatrix(new double[][] {{1}, {Math.exp(-12.5)}}, out[0]);
    }

    @Test
    public void arrayCallGivesTheWorkedExample() throws Exception {
        Object[] lhs = new Object[1];
        new VelneTor_2().MIMOGaussian(lhs, new Object[] {new double[][] {{0, 0}, {1, 1}, {2, 0}},
            new double[][] {{0, 0}, {1, 1}}, new double[] {1, 2}, new int[][] {{1, 0}, {0, 2}}});
        double q = Math.exp(-0.25);
        assertMatrix(new double[][] {{1, 2 * q}, {Math.exp(-1), 2}, {Math.exp(-2), 2 * q}}, lhs[0]);
    }

    @Test
    public void listCallTakesScalarWidth() throws Exception {
        // The single null slot makes room for one output, which the call overwrites.
        List<Object> lhs = new ArrayList<Object>(Arrays.asList((Object) null));
        new VelneTor_2().MIMOGaussian(lhs, Arrays.asList(new double[] {1, 1}, new int[][] {{1, 1}, {1, 3}}, 2,
                                                         new double[][] {{1}, {1}}));
        assertMatrix(new double[][] {{1 + Math.exp(-0.5)}}, lhs.get(0));
    }

    @Test
    public void mainShowsTheResultOfTextArguments() {
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        // Autoflush makes all text printed by main reach the buffer before it is read.
        System.setOut(new PrintStream(shown, true));
        // Uses the same inputs as the array-call test, so the printed numbers are that test's
        // matrix read row by row: 2·exp(-0.25) ≈ 1.5576, exp(-1) ≈ 0.3679, exp(-2) ≈ 0.1353.
        VelneTor_2.main(new String[] {"[0 0;1 1;2 0]", "[0 0;1 1]", "[1 2]", "[1 0;0 2]"});
        System.setOut(out);
        // Collapsing whitespace makes the check independent of Octave's column padding.
        String text = shown.toString().replaceAll("\\s+", " ");
        assertTrue(text, text.contains("ans = 1.0000 1.5576 0.3679 2.0000 0.1353 1.5576"));
    }

    @Test
    public void componentFromFolderRunsTheMFileThere() throws Exception {
        File dir = fFolder.getRoot();
        // Puts the class path M-file into the folder, so that the folder constructor has a file to
        // run.
        Files.copy(VelneTor_2.class.getResourceAsStream("MIMOGaussian.m"), new File(dir, "MIMOGaussian.m").toPath());
        assertMatrix(sOne, new VelneTor_2(dir.getPath()).MIMOGaussian(1, sOne, sOne)[0]);
    }

    @Test
    public void optionsWithoutSourceExtractTheClassPathMFile() throws Exception {
        File dir = fFolder.getRoot();
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(dir.getPath()), null);
        assertMatrix(sOne, new VelneTor_2(options).MIMOGaussian(1, sOne, sOne)[0]);
        // The component must not store the source it picks back into the caller's options.
        assertNull(options.getCtfSource());
        // Shows that the M-file was extracted into the given folder.
        assertTrue(new File(dir, "MIMOGaussian.m").isFile());
    }

    @Test
    public void disposeAllInstancesRefusesLaterCalls() throws Exception {
        VelneTor_2[] components = {new VelneTor_2(), new VelneTor_2()};
        // The call disposes components that already exist, so each later call below must throw.
        VelneTor_2.disposeAllInstances();
        for (VelneTor_2 component : components) {
            try {
                component.MIMOGaussian(1, sOne, sOne);
                fail();
            } catch (MWException expected) {
            }
        }
    }

    @Test
    public void tooManyInputsFailWithOctavesMessage() throws Exception {
        try {
            // Six inputs; the expected message is read from Octave's own error text.
            new VelneTor_2().MIMOGaussian(1, sOne, sOne, 1, sOne, sOne);
            fail();
        } catch (MWException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("called with too many inputs"));
        }
    }
}
