// Stand-in for Twilio AudioSwitch's AudioDevice (com.twilio.audioswitch), type only.
package unnamed;

public interface OrderedCommand {
}
