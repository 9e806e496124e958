package BelviNor;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.StandInServer;
import org.junit.Test;

public class MainTest {

    // Runs before, turns use-permissions off as it ends, then runs after
    private static void run(String permission, String before, String after, String expected) throws Exception {
        Path config = Path.of("plugins/BelviNor/config.yml");
        Files.deleteIfExists(config);
        // SequenceInputStream closes the first stream once it runs dry, before it reads from the
        // second, so this write comes after the last before line has been read.
        System.setIn(new SequenceInputStream(new ByteArrayInputStream(before.getBytes()) {
            public void close() throws java.io.IOException {
                Files.writeString(config, "settings:\n  use-permissions: false\n");
            }
        }, new ByteArrayInputStream(after.getBytes())));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // The player holds only the permission passed here, so "none" leaves it with none at all.
        StandInServer.main(new String[] {permission});
        // The (?s) flag lets . cross line breaks, so the expected fragments must all appear, in
        // this order, anywhere in the output.
        assertTrue(printed.toString(), printed.toString().matches("(?s).*" + expected + ".*"));
    }

    @Test
    public void potGivesTheConfiguredEffectsThenWaits() throws Exception {
        run("belvinor.use", "pot\npot\nconsole pot\n", "", "STRENGTH, duration=3600, amplifier=1.*SPEED, duration=3600, amplifier=1"
                + ".*FIRE_RESISTANCE, duration=3600, amplifier=0.*potted!.*LEVELUP.*wait (59|60) seconds.*VILLAGER_NO.*console: .*Only players");
    }

    @Test
    public void belvinorReloadsTheEditedConfig() throws Exception {
        // Console lines run with every permission, and the final pot is expected to succeed once
        // the rewritten config has been reloaded.
        run("none", "belvinor\nbelvinor reload\npot\n", "console belvinor reload\npot\n",
                "/belvinor reload.*You do not have permission.*wait 0 seconds"
                + ".*reloaded!.*potted!");
    }
}
