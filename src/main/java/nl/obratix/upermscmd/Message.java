/*
 * Maps each chat message to a dotted key in a YAML messages file, plus a built-in default text
 * with & colour codes and %placeholders%. The plugin hands every constant the same ConfigFile
 * through setFile, which also registers the default under that key. getMessage then reads the
 * current value on each call, falls back to the default, and colours it. Callers fill in the
 * placeholders afterwards with string replacement.
 */
package nl.obratix.upermscmd;

import nl.obratix.upermscmd.library.utils.ChatUtils;
import nl.obratix.upermscmd.library.utils.ConfigFile;

public enum Message {
    /**
     * General messages used by multiply commands.
     **/
    INVALID_PLAYER("invalid_player", "&cThat player does not exist!"),
    INVALID_RANK("invalid_rank", "&cThat rank does not exist!"),

    /***
     * Messages specific to the AddRank command.
     */
    ADDRANK_NO_PERMISSION("addrank.no_permission", "&4No permission"),
    ADDRANK_INVALID_USAGE("addrank.invalid_usage", "&cInvalid usage, try /%label% <player> <rank>"),
    ADDRANK_PLAYER_ALREADY_HAS_RANK("addrank.already_has_rank", "&cThis player already has this rank."),
    ADDRANK_RANK_ADDED("addrank.rank_added", "&cAdded rank %rank% to %player%"),

    /**
     * Messages specific to the RemoveRank command.
     */
    REMOVERANK_NO_PERMISSION("removerank.no_permission", "&4No permission"),
    REMOVERANK_INVALID_USAGE("removerank.invalid_usage", "&cInvalid usage, try /%label% <player> <rank>"),
    REMOVERANK_DOES_NOT_HAVE_RANK("removerank.does_not_have_rank", "&cThis player does not have this rank."),
    REMOVERANK_RANK_REMOVED("removerank.rank_removed", "&cRemoved rank %rank% from %player%"),

    /**
     * Messages specific to the SetRank command.
     */
    SETRANK_NO_PERMISSION("setrank.no_permission", "&4No Permission"),
    SETRANK_RANK_UPDATED("setrank.rank_updated", "&cUpdated rank of %player% to %rank%"),

    /**
     * Messages specific to the ListRanks command.
     */
    LISTRANKS_NO_PERMISSION("listranks.no_permission", "&4No Permission"),
    LISTRANKS_INVALID_USAGE("listranks.invalid_usage", "&cInvalid usage, try /%label% <player>"),
    LISTRANKS_ALL_RANKS("listranks.all_ranks", "&c%player% currently has the following ranks: %ranks%"),
    LISTRANKS_NO_RANKS("listranks.no_ranks", "&cThis player does not have any ranks");

    private String id;
    private String defaultMsg;
    /**
     * Shared messages file, null until setFile runs, so getMessage must not be called before then.
     */
    private ConfigFile file;

    Message(String id, String defaultMsg) {
        this.id = id;
        this.defaultMsg = defaultMsg;
    }

    public String getDefaultMessage() {
        return defaultMsg;
    }

    public String getId() {
        return id;
    }

    /**
     * The text is looked up fresh on every call, so a key missing from the loaded file yields the
     * default text.
     */
    public String getMessage() {
        return ChatUtils.color(file.get().getString(getId(), getDefaultMessage()));
    }

    /**
     * Registering the default here is what lets copyDefaults write any missing key into the file
     * when it is saved.
     */
    public void setFile(ConfigFile file) {
        this.file = file;
        file.get().addDefault(id, defaultMsg);
    }
}
