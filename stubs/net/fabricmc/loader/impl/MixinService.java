// Stand-in for Fabric Loader.
package net.fabricmc.loader.impl;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

/** The Mixin service through which the real Mixin library reads classes; also its global properties. */
public class MixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<String, Object> PROPERTIES = new ConcurrentHashMap<>();
  static IMixinTransformerFactory transformerFactory;
  static IConsumer<Phase> phaseConsumer;

  @Override public String getName() { return "Brushcraft stand-in loader"; }
  @Override public boolean isValid() { return true; }
  @Override public IClassProvider getClassProvider() { return this; }
  @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
  @Override public ITransformerProvider getTransformerProvider() { return null; }
  @Override public IClassTracker getClassTracker() { return null; }
  @Override public IMixinAuditTrail getAuditTrail() { return null; }
  @Override public Collection<String> getPlatformAgents() { return List.of(); }
  @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  @Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

  @Override
  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
    super.offer(internal);
  }

  /** The consumer moves Mixin to a phase; configs apply only once it reaches DEFAULT. */
  @Override
  public void wire(Phase phase, IConsumer<Phase> consumer) {
    super.wire(phase, consumer);
    phaseConsumer = consumer;
  }

  @Override
  protected ILogger createLogger(String name) {
    return new LoggerAdapterConsole(name) {
      @Override public void log(Level level, String message, Object... params) {
        // Passes on only FATAL, ERROR and WARN, which come at or before WARN in Mixin's Level
        // order, so INFO, DEBUG and TRACE messages are dropped.
        if (level.compareTo(Level.WARN) <= 0) super.log(level, message, params);
      }
    };
  }

  @Override public URL[] getClassPath() { return new URL[0]; }
  @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
  @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
  @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
  @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
  @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

  /** Reads the class file as a resource: loading the class here would let it skip the transformer. */
  @Override
  public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
    // The transform flag is ignored, so the node always holds the class file as stored, while
    // Fabric Loader's own service uses that flag to choose transformed bytes.
    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
      if (in == null) throw new ClassNotFoundException(name);
      ClassNode node = new ClassNode();
      new ClassReader(in).accept(node, flags);
      return node;
    }
  }

  private record Key(String name) implements IPropertyKey {}

  @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
  @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(((Key) key).name, value); }
  @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  @Override public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getProperty(key), fallback); }

  @SuppressWarnings("unchecked")
  @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(((Key) key).name, fallback); }
}
