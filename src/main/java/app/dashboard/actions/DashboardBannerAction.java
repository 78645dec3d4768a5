/*
 * A no-argument callback with two branches chosen by kind. Kind 0 handles a tap on the ongoing
 * banner: a resumed dashboard fragment handles it directly, otherwise the tap is passed on through
 * navigation. Any other kind returns a JSON adapter for IdpRegisterUserDto from a
 * SerializationModule target.
 */
package app.dashboard.actions;

import android.os.Bundle;

import app.di.factory.SerializationModule;
import app.ui.common.FragmentStringResolver;

import hu.jalbenex.core.data.network.model.auth.IdpRegisterUserDto;
import hu.jalbenex.core.ui.dashboard.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardBannerAction implements Function0 {

    public final int kind;
    public final Object fragment;

    public DashboardBannerAction(Object fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(){
        switch (this.kind){
            case 0:
                DashboardFragment fragment = (DashboardFragment) this.fragment;
                if(fragment.isResumed()){
                    fragment.handleOngoingBannerTap();
                }else{
                    // When the fragment is not resumed, the tap travels as a true
                    // ONGOING_BANNER_TAPPED entry in the bundle given to navigate.
                    Bundle result = new Bundle();
                    result.putBoolean("ONGOING_BANNER_TAPPED", true);
                    FragmentStringResolver.navigate(fragment, 2131363099, false, result);
                }

                return Unit.INSTANCE;
            default:
                return ((SerializationModule) this.fragment).jsonParser.adapter(IdpRegisterUserDto.class);
        }
    }

}
