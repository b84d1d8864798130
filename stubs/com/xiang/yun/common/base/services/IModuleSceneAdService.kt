// Stand-in for the ad SDK's service interface and a plain implementation of it; ad services are not rebuilt.
package com.xiang.yun.common.base.services

interface IModuleSceneAdService {
    val sdkVersionName: String
}

class StandInSceneAdService : IModuleSceneAdService {
    override val sdkVersionName = "stand-in 1.0"
}
