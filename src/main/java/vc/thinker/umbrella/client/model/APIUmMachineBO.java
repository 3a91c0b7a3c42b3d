package vc.thinker.umbrella.client.model;

/**
 * Umbrella client model that the app only names as a field type; it holds no properties.
 */
public class APIUmMachineBO {
}
