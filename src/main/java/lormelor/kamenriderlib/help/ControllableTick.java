/*
 * Works the same way as ControllableNeoTick, but is driven by Forge's own
 * TickEvent.ServerTickEvent and TickEvent.ClientTickEvent. Building an instance registers it on
 * the event bus, and each END-phase tick goes through tickManage. tickManage counts, runs the
 * per-tick callback, and ends the timer once a non-zero limit is met.
 */
package lormelor.kamenriderlib.help;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

//TODO This class can be used for control tick
public class ControllableTick {
    int tick;
    double tickMin;
    boolean isOver;
    boolean isPause;
    Runnable runnable;
    Runnable afterOverRun;

    private int tickStopMax;
    private double tickMinStopMax;

    /**
     * Step added to tickMin on each counted tick; values of 0 or less mean a step of 1.
     */
    private double tickMinAdd;

    public ControllableTick(){
        tickMinStopMax = 0;
        tickStopMax = 0;
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * An int argument selects this constructor and a double selects the tickMin one, so only one
     * limit is active per instance.
     */
    public ControllableTick(int tickStopMax) {
        tickMinStopMax = 0;
        this.tickStopMax = tickStopMax;
        MinecraftForge.EVENT_BUS.register(this);
    }

    public ControllableTick(double tickMinStopMax) {
        tickStopMax = 0;
        this.tickMinStopMax = tickMinStopMax;
        MinecraftForge.EVENT_BUS.register(this);
    }

    public void over(){
        this.isOver = true;
        MinecraftForge.EVENT_BUS.unregister(this);
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public boolean isOver() {
        return isOver;
    }

    public int getTick() {
        return tick;
    }

    public void setRun(Runnable runnable){
        this.runnable = runnable;
    }
    public void setAfterOverRun(Runnable runnable){
        this.afterOverRun = runnable;
    }

    public void setTickMinAdd(double tickMinAdd) {
        this.tickMinAdd = tickMinAdd;
    }

    private void tickManage(){
        if(!isPause){
            if(!isOver){
                tick += 1;
                // Example: with tickStopMax 5, the fifth counted call brings tick to 5, runs
                // runnable, and then the check below ends the timer in the same call.
                tickMin += tickMinAdd > 0 ? tickMinAdd : 1;
                if(runnable != null)
                    runnable.run();
            }
        }
        if(isOver || (tickMin >= tickMinStopMax && tickMinStopMax != 0) || (tick >= tickStopMax && tickStopMax != 0)){
            MinecraftForge.EVENT_BUS.unregister(this);
            // After this, isOver stays true and the object gets no more events, so afterOverRun
            // runs once here.
            over();
            if(afterOverRun != null)
                afterOverRun.run();
        }
    }

    /**
     * Counts only on the END phase, on a dedicated server, or where Minecraft.m_91087_() is
     * non-null and m_91104_() is false.
     */
    @SubscribeEvent
    public void tick(TickEvent.ServerTickEvent event){
        if((FMLEnvironment.dist.isDedicatedServer() || Minecraft.m_91087_() != null && !Minecraft.m_91087_().m_91104_()) && event.phase == TickEvent.Phase.END){
            if(event.phase == TickEvent.Phase.END){
                tickManage();
            }
        }
    }

    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event){
        if(Minecraft.m_91087_() != null && event.phase == TickEvent.Phase.END && !Minecraft.m_91087_().m_91104_()){
            if(event.phase == TickEvent.Phase.END && event.side.isClient()){
                tickManage();
            }
        }
    }
}
