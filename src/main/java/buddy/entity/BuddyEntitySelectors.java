package buddy.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.OwnableEntity;

/**
 * Decides whether two possibly null entities belong together: the same object, one owning the
 * other, or both owned by the same owner.
 */
public class BuddyEntitySelectors {
    public static boolean isRelated(@Nullable Entity relatedTo, @Nullable Entity toCheck) {
        // Reference equality, so two nulls also count as related.
        if(relatedTo == toCheck) return true;
        
        // Only relatedTo's owner is checked, so the test is one-way: if toCheck owns relatedTo, it
        // matches, but if relatedTo owns toCheck, it does not, unless they are the same object. An
        // unowned ownable relatedTo with a null toCheck also matches, because both sides of the
        // first comparison are null.
        if(relatedTo instanceof OwnableEntity relatedOwnable//
                && //
                (relatedOwnable.getOwner() == toCheck //
                        || relatedOwnable.getOwner() != null //
                                && toCheck instanceof OwnableEntity toCheckOwnable //
                                && //
                                relatedOwnable.getOwner() == toCheckOwnable.getOwner())) {
            return true;
        }

        return false;
    }
}
