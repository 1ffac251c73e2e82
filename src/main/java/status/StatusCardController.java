package status;

import databinding.NetOptimizerStatusBinding;

/**
 * The part of the status card that shows the server the optimizer connects to: its status icon,
 * ping, name, country, city and flag (filled from the connection-info broadcast).
 */
public final class StatusCardController {
    public final NetOptimizerStatusBinding binding;
    public final Object statusIcon;
    public final Object pingText;
    public final Object nameText;
    public final Object countryText;
    public final Object cityText;
    public final Object flagIcon;

    public StatusCardController(NetOptimizerStatusBinding binding) {
        this.binding = binding;
        this.statusIcon = binding.serverStatusIcon;
        this.pingText = binding.pingValue;
        this.nameText = binding.serverNameText;
        this.countryText = binding.serverCountryText;
        this.cityText = binding.serverCityText;
        this.flagIcon = binding.serverFlag;
    }
}
