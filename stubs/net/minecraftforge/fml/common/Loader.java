// Stand-in for Forge 1.12.2, not its code.
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import sun.misc.Unsafe;

/**
 * Loads the @Mod classes of the class folders on the classpath, once per JVM, on the client side,
 * in the order that FML keeps in a development run.
 */
public class Loader {
	public static final RenderManager renderManager = new RenderManager();
	private static final List<Object> mods = new ArrayList<>();
	private static String activeModId = "minecraft";
	private static ASMDataTable table;

	/** The id that registry names without a domain take. */
	public static String activeModId() {
		return activeModId;
	}

	public static synchronized void load() {
		if (table != null)
			return;
		try {
			Class.forName("net.minecraft.init.Blocks");
			table = scan();
			for (ASMDataTable.ASMData data : table.getAll(Mod.class.getName())) {
				Class<?> modClass = Class.forName(data.getClassName());
				activeModId = modClass.getAnnotation(Mod.class).modid();
				for (Field field : modClass.getDeclaredFields())
					if (field.isAnnotationPresent(SidedProxy.class))
						field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
				mods.add(modClass.newInstance());
			}
			dispatch(new FMLPreInitializationEvent(table));
			RenderingRegistry.loadEntityRenderers(renderManager, renderManager.field_78729_o);
			register(Block.class, ForgeRegistries.BLOCKS);
			register(Item.class, ForgeRegistries.ITEMS);
			register(EntityEntry.class, ForgeRegistries.ENTITIES);
			MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
			dispatch(new FMLInitializationEvent());
			dispatch(new FMLPostInitializationEvent());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Calls each mod's @Mod.EventHandler methods that take the event. */
	public static void dispatch(Object event) {
		for (Object mod : mods)
			for (Method method : mod.getClass().getMethods())
				if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(mod, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e);
					}
	}

	/** Records the annotations of every class, and of its fields, in the class folders. */
	private static ASMDataTable scan() throws Exception {
		ASMDataTable table = new ASMDataTable();
		ClassLoader classLoader = Loader.class.getClassLoader();
		for (URL url : Collections.list(classLoader.getResources("")))
			if (url.getProtocol().equals("file")) {
				Path root = Paths.get(url.toURI());
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
						String path = root.relativize(file).toString();
						String name = path.substring(0, path.length() - 6).replace(File.separatorChar, '.');
						Class<?> cls = Class.forName(name, false, classLoader);
						// Reflection sees only run-time annotations on classes and fields, while
						// FML's bytecode scan also records method annotations.
						for (Annotation annotation : cls.getDeclaredAnnotations())
							table.addASMData(annotation.annotationType().getName(), name, name);
						for (Field field : cls.getDeclaredFields())
							for (Annotation annotation : field.getDeclaredAnnotations())
								table.addASMData(annotation.annotationType().getName(), name, field.getName());
					}
				}
			}
		return table;
	}

	/** Fires the registry event, then sets each @ObjectHolder static final field that the registry fills. */
	private static <T extends IForgeRegistryEntry<T>> void register(Class<T> type, IForgeRegistry<T> registry)
			throws ReflectiveOperationException {
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(type, registry));
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (ASMDataTable.ASMData data : table.getAll(GameRegistry.ObjectHolder.class.getName())) {
			Field field = Class.forName(data.getClassName()).getDeclaredField(data.getObjectName());
			T value = registry.getValue(new ResourceLocation(field.getAnnotation(GameRegistry.ObjectHolder.class).value()));
			if (field.getType().isInstance(value))
				unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
		}
	}
}
