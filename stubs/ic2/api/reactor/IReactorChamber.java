// Stand-in for IndustrialCraft 2's IReactorChamber API: holds only what the mod calls.
package ic2.api.reactor;

public interface IReactorChamber {
    /** The reactor this chamber belongs to, or null. */
    IReactor getReactorInstance();
}
