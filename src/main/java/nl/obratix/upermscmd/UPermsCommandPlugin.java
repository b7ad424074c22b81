/*
 * On enable, loads messages.yml, binds every Message to it and saves it, so absent keys are
 * written with their defaults. It then starts one repeating task per UpdateTime that fires an
 * UpdateEvent, and creates the four rank commands.
 */
package nl.obratix.upermscmd;

import nl.obratix.upermscmd.commands.AddRankCommand;
import nl.obratix.upermscmd.commands.ListRankCommand;
import nl.obratix.upermscmd.commands.RemoveRankCommand;
import nl.obratix.upermscmd.commands.SetRankCommand;
import nl.obratix.upermscmd.library.MaffiePlugin;
import nl.obratix.upermscmd.library.gui.ItemBuilder;
import nl.obratix.upermscmd.library.gui.XMaterial;
import nl.obratix.upermscmd.library.update.UpdateEvent;
import nl.obratix.upermscmd.library.update.UpdateTime;
import nl.obratix.upermscmd.library.utils.ChatUtils;
import nl.obratix.upermscmd.library.utils.ConfigFile;

import org.bukkit.Bukkit;

public class UPermsCommandPlugin extends MaffiePlugin {
    @Override
    public void onEnable() {
        super.onEnable();

        setBackItem(new ItemBuilder(XMaterial.BARRIER).name(ChatUtils.color("&c&lClose")));

        ConfigFile messagesFile = new ConfigFile(this, "messages.yml");
        for (Message message : Message.values()) {
            message.setFile(messagesFile);
        }
        // Must follow the setFile loop, since only defaults that have already been added are
        // copied in before the save.
        messagesFile.get().options().copyDefaults(true);
        messagesFile.save();

        for (UpdateTime time : UpdateTime.values()) {
            // Starts with no delay and repeats every getDelay() server ticks on the main thread.
            Bukkit.getScheduler().scheduleSyncRepeatingTask(this,
                    () -> Bukkit.getPluginManager().callEvent(new UpdateEvent(time)),
                    0, time.getDelay());
        }

        new AddRankCommand(this);
        new ListRankCommand(this);
        new RemoveRankCommand(this);
        new SetRankCommand(this);
    }
}
