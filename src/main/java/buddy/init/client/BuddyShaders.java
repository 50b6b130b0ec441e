/*
 * Declares the mod's core shader programs and queues them for the vanilla shader manager to
 * preload. Each static field is built through register during class initialization, so the preload
 * list only gains these programs once this class has been loaded. getCompiled later fetches the
 * compiled form of a program from the running client's shader manager.
 */
package buddy.init.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.CompiledShaderProgram;
import net.minecraft.client.renderer.CoreShaders;
import net.minecraft.client.renderer.ShaderDefines;
import net.minecraft.client.renderer.ShaderProgram;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BuddyShaders {
	public static final List<ShaderProgram> SHADERS = new ArrayList<>();

	/**
	 * Both programs take position and texture-coordinate vertices, and each location names a
	 * shader under core/ in the mod's namespace.
	 */
	public static ShaderProgram DEATH_RAY = register(ResourceLocation
			.fromNamespaceAndPath("buddy_mod", "core/death_ray"),
			DefaultVertexFormat.POSITION_TEX);
	public static ShaderProgram CHARGE_UP = register(ResourceLocation
			.fromNamespaceAndPath("buddy_mod", "core/charge_up"),
			DefaultVertexFormat.POSITION_TEX);

	public static CompiledShaderProgram getCompiled(ShaderProgram shader) {
		// Goes through the current client instance, so it can only be used on the client.
		return Minecraft.getInstance().getShaderManager().getProgram(shader);
	}

	// Registers the program for preloading by the vanilla shader manager
	private static ShaderProgram register(ResourceLocation location, VertexFormat format) {
		// ShaderDefines.EMPTY compiles the program with no extra defines or flags.
		ShaderProgram program = new ShaderProgram(location, format, ShaderDefines.EMPTY);
		CoreShaders.getProgramsToPreload().add(program);
		return program;
	}
}
