// Stand-in for Forge's ExistingFileHelper: only handed to the providers, nothing is checked.
package net.minecraftforge.common.data;

public class ExistingFileHelper {
}
