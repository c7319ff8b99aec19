package dev.architectury.platform;

import java.nio.file.Path;
import java.nio.file.Paths;

/** Stand-in for Architectury's platform: the game directory is the working directory. */
public final class Platform {
    public static Path getConfigFolder() {
        return Paths.get("config").toAbsolutePath();
    }
}
