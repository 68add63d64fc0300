/*
 * Counts game ticks for a timer object that runs one callback on every counted tick and another
 * once it ends. Each constructor registers the object on the Forge event bus, so counting begins
 * as soon as it is built. Both tick handlers feed into tickManage, which advances the counters,
 * tests the stop limits and unregisters the object when it ends. The setters can be called at any
 * time and apply from the next counted tick.
 */
package lormelor.kamenriderlib.help;

import lormelor.kamenriderlib.util.NeoClientTickEvent;
import lormelor.kamenriderlib.util.NeoServerTickEvent;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ControllableNeoTick {
    /**
     * tick counts whole calls, while tickMin adds tickMinAdd (or 1) per call and is the value
     * compared with tickMinStopMax.
     */
    int tick;
    double tickMin;
    boolean isOver;
    boolean isPause;
    Runnable runnable;
    Runnable afterOverRun;

    /**
     * A limit of 0 turns that check off; with both limits at 0 the timer ends only through over().
     */
    private int tickStopMax;
    private double tickMinStopMax;

    private double tickMinAdd;

    public ControllableNeoTick(){
        tickMinStopMax = 0;
        tickStopMax = 0;
        MinecraftForge.EVENT_BUS.register(this);
    }

    public ControllableNeoTick(int tickStopMax) {
        tickMinStopMax = 0;
        this.tickStopMax = tickStopMax;
        MinecraftForge.EVENT_BUS.register(this);
    }

    public ControllableNeoTick(double tickMinStopMax) {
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
                // A step of 0 or less falls back to 1. Example: step 0.5 with tickMinStopMax 3.0
                // reaches 3.0 on the sixth counted tick, so runnable runs six times before
                // afterOverRun.
                tickMin += tickMinAdd > 0 ? tickMinAdd : 1;
                if(runnable != null)
                    runnable.run();
            }
        }
        // This test also runs while paused, so a limit that has already been reached still ends
        // the timer.
        if(isOver || (tickMin >= tickMinStopMax && tickMinStopMax != 0) || (tick >= tickStopMax && tickStopMax != 0)){
            MinecraftForge.EVENT_BUS.unregister(this);
            over();
            if(afterOverRun != null)
                afterOverRun.run();
        }
    }

    @SubscribeEvent
    public void tick(NeoServerTickEvent event){
        // Only the END phase advances the counter, and on a client only while Minecraft.m_91087_()
        // is non-null and m_91104_() is false.
        if((FMLEnvironment.dist.isDedicatedServer() || Minecraft.m_91087_() != null && !Minecraft.m_91087_().m_91104_()) && event.phase == TickEvent.Phase.END){
            if(event.phase == TickEvent.Phase.END){
                tickManage();
            }
        }
    }

    /**
     * Advances only on the END phase of a client-side event, and only while Minecraft.m_91087_()
     * is non-null and m_91104_() is false.
     */
    @SubscribeEvent
    public void tick(NeoClientTickEvent event){
        if(Minecraft.m_91087_() != null && event.phase == TickEvent.Phase.END && !Minecraft.m_91087_().m_91104_()){
            if(event.phase == TickEvent.Phase.END && event.side.isClient()){
                tickManage();
            }
        }
    }
}
