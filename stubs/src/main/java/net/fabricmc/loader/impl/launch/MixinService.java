// Stand-in for Fabric Loader's Mixin service, over the system class loader; also the Java agent applying the mixins.
package net.fabricmc.loader.impl.launch;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.*;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider,
        IGlobalPropertyService {
    private static IMixinTransformerFactory transformerFactory;
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    private record Key(String name) implements IPropertyKey {}

    /**
     * Applies the mixins as a Java agent to the classes the system class loader defines; Fabric
     * Loader does this in its own Knot class loader.
     */
    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        FabricLoader.getInstance().names("mixins").forEach(Mixins::addConfiguration);
        MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        IMixinTransformer transformer = transformerFactory.createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                if (loader != ClassLoader.getSystemClassLoader() || name == null) return null;
                String dotted = name.replace('/', '.');
                return transformer.transformClassBytes(dotted, dotted, bytes);
            }
        });
    }

    public String getName() {return "Stand-in Fabric Loader";}

    public boolean isValid() {return true;}

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
        super.offer(internal);
    }

    @Override
    public CompatibilityLevel getMaxCompatibilityLevel() {return CompatibilityLevel.JAVA_17;}

    public IClassProvider getClassProvider() {return this;}

    public IClassBytecodeProvider getBytecodeProvider() {return this;}

    public ITransformerProvider getTransformerProvider() {return null;}

    public IClassTracker getClassTracker() {return null;}

    public IMixinAuditTrail getAuditTrail() {return null;}

    public Collection<String> getPlatformAgents() {return List.of();}

    public IContainerHandle getPrimaryContainer() {return new ContainerHandleVirtual(getName());}

    public InputStream getResourceAsStream(String name) {return ClassLoader.getSystemResourceAsStream(name);}

    public java.net.URL[] getClassPath() {return new java.net.URL[0];}

    public Class<?> findClass(String name) throws ClassNotFoundException {return findClass(name, true);}

    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        return Class.forName(name, init, ClassLoader.getSystemClassLoader());
    }

    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException {return findClass(name, init);}

    public ClassNode getClassNode(String name) throws IOException {return getClassNode(name, true, 0);}

    /**
     * transform is ignored and flags are 0, so the raw class file is read; Fabric Loader's service
     * runs its transformers first when transform is true.
     */
    public ClassNode getClassNode(String name, boolean transform) throws IOException {return getClassNode(name, true, 0);}

    public ClassNode getClassNode(String name, boolean transform, int flags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(name).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) {return new Key(name);}

    public <T> T getProperty(IPropertyKey key) {return getProperty(key, null);}

    public void setProperty(IPropertyKey key, Object value) {PROPERTIES.put(key, value);}

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {return (T) PROPERTIES.getOrDefault(key, defaultValue);}

    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return Objects.toString(PROPERTIES.get(key), defaultValue);
    }
}
