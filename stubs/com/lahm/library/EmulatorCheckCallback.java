/** Stand-in for EasyProtector (com.lahm.library), which no registry serves: receives the emulator check's description. */
package com.lahm.library;

public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
