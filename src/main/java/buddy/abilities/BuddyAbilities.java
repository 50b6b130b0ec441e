/*
 * Holds the named ability constants and two lookups over shared static collections: byName reads
 * the name-keyed map, and getRandom draws from the list. Both collections start empty here, so
 * each lookup sees only what has been put into them before it runs.
 */
package buddy.abilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

public class BuddyAbilities {
    private static final Random random = new Random();

    protected static final HashMap<String, BuddyAbility> abilitiesByName = new HashMap<>();
    protected static final List<BuddyAbility> abilities = new ArrayList<>();

    public static final BuddyAbility NONE = new NoneAbility("none");
    public static final BuddyAbility COOKIE = new CookieAbility("cookie");
    public static final BuddyAbility FART = new FartAbility("fart");
    public static final BuddyAbility BIRTHDAY = new BirthdayAbility("birthday");
    public static final BuddyAbility DYNAMITE = new DynamiteAbility("dynamite");
    public static final BuddyAbility TELEPORT = new TeleportAbility("teleport");
    public static final BuddyAbility FIREWORK = new FireworkAbility("firework");
    public static final BuddyAbility BUEROSTUHLFAHRER = new BuerostuhlfahrerAbility("buerostuhlfahrer");
    public static final BuddyAbility GUN = new GunAbility("gun");
    public static final BuddyAbility DEATH_RAY = new DeathRayAbility("death_ray");
    public static final BuddyAbility CHAINSAW = new ChainsawAbility("chainsaw");

    @Nullable
    public static BuddyAbility byName(String ability) {
        // Returns null when the map has no entry under exactly this string, which is why the
        // result is marked @Nullable.
        return abilitiesByName.get(ability);
    }

    public static BuddyAbility getRandom() {
        // Each ability in the list is equally likely to be picked; if the list is empty,
        // nextInt(0) throws IllegalArgumentException.
        return abilities.get(random.nextInt(abilities.size()));
    }
}
