/*
 * Stand-in for the antivirus engine's native library (libantivirus.so), which can't be had. The
 * build compiles it with the machine's gcc into target/native, where the tests' java.library.path
 * finds it, so System.loadLibrary("antivirus") loads as on a device. It reports the engine version;
 * the scanning itself is the Java stand-in standin.engine.ScanEngine.
 * JNI: standin.engine.NativeEngine.version(): the version packed one byte a part, 8.3.64.0.
 */
int Java_standin_engine_NativeEngine_version(void *env, void *cls)
{
    (void) env;
    (void) cls;
    return (8 << 24) | (3 << 16) | (64 << 8) | 0;
}
