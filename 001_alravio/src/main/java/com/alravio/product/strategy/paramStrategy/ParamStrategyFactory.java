/*
 * Maps an integer extension code to a new strategy instance on every call. It compares the code
 * with six ExtInsCode constants in order, and the first equal one wins. Any other value yields
 * DefaultParam, which returns its input unchanged.
 */
package com.alravio.product.strategy.paramStrategy;

import com.alravio.product.enums.ExtInsCode;

/**
 * 组件造工厂
 */
public class ParamStrategyFactory {
    public static ParamStrategy getPSInst(int extInsCode){
        if (extInsCode == ExtInsCode.EXT_FLAG_A.getCode()){
            return new FollowMain();
        }else if(extInsCode == ExtInsCode.EXT_FLAG_B.getCode()){
            return new FollowPremium();
        }else if(extInsCode == ExtInsCode.EXT_FLAG_C.getCode()){
            return new PayDurLess();
        }else if(extInsCode == ExtInsCode.EXT_FLAG_D.getCode()){
            return new FollowPremiumAndPayDurLess();
        }else if(extInsCode == ExtInsCode.EXT_FLAG_E.getCode()){
            return new NatureLimit();
        }else if(extInsCode == ExtInsCode.EXT_FLAG_F.getCode()){
            return new FollowPayDur();
        }else {
            return new DefaultParam();
        }
    }
}
