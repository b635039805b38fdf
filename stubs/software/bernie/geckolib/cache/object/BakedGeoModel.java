// Stand-in for GeckoLib's BakedGeoModel; nothing is drawn here.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}
