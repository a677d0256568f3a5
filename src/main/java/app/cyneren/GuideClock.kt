package app.cyneren

import u183du1814u1818.u1827u1822u182c_2
import u183du1814u1818.u1833u1811u1826_2
import u183du1814u1818.u1837u1817u1826_2
import u183du1814u1818.u183cu183cu1837_2
import u183du1814u1818.u183du1827u1814_2
import java.util.TimeZone

object GuideClock {

    fun now(): u1837u1817u1826_2 {
        // If the primary lookup throws, time is built from the system clock and the default zone's
        // offset.
        return try {
            u1837u1817u1826_2.ᠣᠴᠤ()
        } catch (e: u1833u1811u1826_2) {
            // Fall back to the current time with the device's default offset.
            val epochMillis = System.currentTimeMillis()
            u1837u1817u1826_2.ᠥᠸ᠔(u1827u1822u182c_2.ᠪᠦ᠗(epochMillis), u183cu183cu1837_2.ᠵᠳ᠕(
                "",
                u183du1827u1814_2.ᠳᠻᠨ(TimeZone.getDefault().getOffset(epochMillis) / 1000)
            ))
        }
    }
}
