package nl.obratix.upermscmd.library.utils;

import java.io.File;
import java.io.IOException;

import nl.obratix.upermscmd.library.MaffiePlugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the plugin's data folder. Text already in the file wins over the defaults.
 */
public class ConfigFile {

    private final File file;
    private final FileConfiguration config;

    public ConfigFile(MaffiePlugin plugin, String name) {
        this.file = new File(plugin.getDataFolder(), name);
        this.config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration get() {
        return config;
    }

    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
