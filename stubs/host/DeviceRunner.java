// The host stand-in's device files: Robolectric's runner, except that OtarApplication's File.exists checks also see
// the files the device has, named in the system property host.deviceFiles or the variable HOST_DEVICE_FILES
// (paths separated by ':'), e.g. HOST_DEVICE_FILES=/vendor/lib64/hw/vulkan.powervr.so ./start.sh
package host;

import java.io.File;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

public class DeviceRunner extends RobolectricTestRunner {
    public DeviceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    public static boolean exists(File file) {
        String files = System.getProperty("host.deviceFiles", System.getenv("HOST_DEVICE_FILES"));
        return files != null && Arrays.asList(files.split(":")).contains(file.getPath()) || file.exists();
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        Collection<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new Exists());
        return all;
    }

    /** Robolectric makes its own instance inside the sandbox, so this has a public no-argument constructor. */
    public static class Exists extends Interceptor {
        public Exists() {
            super(new MethodRef(File.class, "exists"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            return (type, self, params) -> exists((File) self);
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            return MethodHandles.lookup().findStatic(DeviceRunner.class, "exists", type);
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedClass("com.sydelio.beam.OtarApplication").build();
    }
}
